/*
 * Empty interface; FeedbackData stores a FeedbackView through this type.
 */
package ads.feedback;

public interface FeedbackCallback {
}
