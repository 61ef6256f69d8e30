/*
 * Zero-argument Kotlin function that does nothing and returns Unit. The shared noOp instance fills
 * any Function0 slot where no action is wanted.
 */
package app.luck.ad.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback noOp = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
