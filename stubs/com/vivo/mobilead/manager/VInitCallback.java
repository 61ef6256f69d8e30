/*
 * Stand-in for Vivo's ad SDK init callback (the Vivo ad SDK is not served by any public registry). Both methods
 * are default no-ops.
 */
package com.vivo.mobilead.manager;

public interface VInitCallback {
    default void suceess() {
    }

    default void failed(String message) {
    }
}
