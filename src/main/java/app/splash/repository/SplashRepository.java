package app.splash.repository;

import app.splash.repository.source.RemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class SplashRepository {
    public SplashRepository(RemoteDataSource splashRemoteDataSource) {
        Intrinsics.checkNotNullParameter(splashRemoteDataSource, "splashRemoteDataSource");
    }
}
