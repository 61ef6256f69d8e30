/*
 * Splash-screen repository whose constructor accepts a RemoteDataSource but keeps no reference to
 * it.
 */
package app.splash.repository;

import app.splash.repository.source.RemoteDataSource;

public final class SplashRepository {
    public SplashRepository(RemoteDataSource splashRemoteDataSource) {
    }
}
