package app.splash.repository;

import app.splash.repository.source.RemoteDataSource;

import ua522.ua338.ua32b.ua3e1_2;

public final class SplashRepository {
    public SplashRepository(RemoteDataSource splashRemoteDataSource) {
        ua3e1_2.ꔱ(splashRemoteDataSource, "splashRemoteDataSource");
    }
}
