/*
 * Stand-in for anko-commons' AnkoInternals (org.jetbrains.anko; not served by Maven Central): starts an
 * activity with the given extras.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        Bundle extras = new Bundle();
        for (Pair<String, ?> param : params) {
            extras.putSerializable(param.getFirst(), (java.io.Serializable) param.getSecond());
        }
        ctx.startActivity(intent.putExtras(extras));
    }
}
