package app.di;

import app.splash.repository.SplashRepository;
import app.splash.repository.source.RemoteDataSource;

import ua522.ua338.ua32b.ua30f;
import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua349;

/**
 * The name says main repository, but this builds a SplashRepository from the shared
 * RemoteDataSource.
 */
public final class MainRepositoryDefinition extends ua53c_2 implements ua349<ua53c.ua4f9.ua32b.ua5f7.ua258, ua53c.ua4f9.ua32b.ua51e.ua258, SplashRepository> {
    public static final MainRepositoryDefinition INSTANCE = new MainRepositoryDefinition();

    public MainRepositoryDefinition() {
        super(2);
    }

    @Override
    public SplashRepository invoke(ua53c.ua4f9.ua32b.ua5f7.ua258 star, ua53c.ua4f9.ua32b.ua51e.ua258 it) {
        ua3e1_2.ꔱ(star, "$this$single");
        ua3e1_2.ꔱ(it, "it");
        // Shares the same RemoteDataSource instance with UpdateRepository, because that source is
        // registered as Single.
        return new SplashRepository((RemoteDataSource) star.ꓹ(ua30f.ꉘ(RemoteDataSource.class), null, null));
    }
}
