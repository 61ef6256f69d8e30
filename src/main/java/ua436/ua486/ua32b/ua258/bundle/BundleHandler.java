/*
 * Single-method interface that maps a string and a Bundle to a Bundle.
 */
package ua436.ua486.ua32b.ua258.bundle;

import android.os.Bundle;

public interface BundleHandler {
    Bundle Code(String str, Bundle bundle);
}
