package app.di;

import app.splash.repository.UpdateRepository;
import app.splash.repository.source.RemoteDataSource;

import ua522.ua338.ua32b.ua30f;
import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua349;

/**
 * Builds UpdateRepository on top of the RemoteDataSource singleton that is already registered.
 */
public final class RepositoryDefinition extends ua53c_2 implements ua349<ua53c.ua4f9.ua32b.ua5f7.ua258, ua53c.ua4f9.ua32b.ua51e.ua258, UpdateRepository> {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public UpdateRepository invoke(ua53c.ua4f9.ua32b.ua5f7.ua258 star, ua53c.ua4f9.ua32b.ua51e.ua258 it) {
        ua3e1_2.ꔱ(star, "$this$single");
        ua3e1_2.ꔱ(it, "it");
        // Resolves RemoteDataSource by class, with null for both the qualifier and the parameters.
        return new UpdateRepository((RemoteDataSource) star.ꓹ(ua30f.ꉘ(RemoteDataSource.class), null, null));
    }
}
