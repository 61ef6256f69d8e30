/*
 * Empty class that declares no fields, constructors or methods.
 */
package ads.content;

public class ContentPlaceholder {
}
