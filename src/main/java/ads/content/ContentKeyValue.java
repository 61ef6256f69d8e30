/*
 * Serializable pair made of a key string and a value string.
 */
package ads.content;

import java.io.Serializable;

public class ContentKeyValue implements Serializable {
    private String key;
    private String value;
}
