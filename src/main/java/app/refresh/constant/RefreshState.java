package app.refresh.constant;

/**
 * State of a refresh layout.
 */
public enum RefreshState {
}
