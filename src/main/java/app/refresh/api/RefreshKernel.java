/*
 * Empty interface; components receive it through RefreshComponent.onInitialized.
 */
package app.refresh.api;

public interface RefreshKernel {

}
