/*
 * Empty interface in the refresh API; it declares no methods.
 */
package app.refresh.api;

public interface RefreshConfig  {

}
