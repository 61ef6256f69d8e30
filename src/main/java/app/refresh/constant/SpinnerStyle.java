package app.refresh.constant;

/**
 * How a refresh header or footer moves while the list is pulled.
 */
public class SpinnerStyle {
}
