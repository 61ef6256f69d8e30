package app.di;

import app.splash.repository.source.RemoteDataSource;

import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua349;

/**
 * Definition for the RemoteDataSource singleton; it takes no dependencies from the scope.
 */
public final class ProviderDefinition extends ua53c_2 implements ua349<ua53c.ua4f9.ua32b.ua5f7.ua258, ua53c.ua4f9.ua32b.ua51e.ua258, RemoteDataSource> {
    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    public ProviderDefinition() {
        // 2 is the number of arguments invoke takes.
        super(2);
    }

    @Override
    public RemoteDataSource invoke(ua53c.ua4f9.ua32b.ua5f7.ua258 star, ua53c.ua4f9.ua32b.ua51e.ua258 it) {
        // Both arguments are checked for null even though neither is used.
        ua3e1_2.ꔱ(star, "$this$single");
        ua3e1_2.ꔱ(it, "it");
        return new RemoteDataSource();
    }
}
