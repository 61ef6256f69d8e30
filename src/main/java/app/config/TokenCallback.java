/*
 * Receives a token result: onToken with the TokenBean, or error on failure.
 */
package app.config;

import com.talrevo.base.data.TokenBean;

public interface TokenCallback {
    void error();

    void onToken(TokenBean tokenBean);
}
