/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package ad.view.video;

public interface ViewMarker {}
