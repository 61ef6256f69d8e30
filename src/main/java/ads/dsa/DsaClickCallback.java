/*
 * Callback invoked after a DSA view click successfully opens its content.
 */
package ads.dsa;

public interface DsaClickCallback {
    void onClick();
}
