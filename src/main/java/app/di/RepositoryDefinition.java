/*
 * A Koin definition that builds an UpdateRepository from the scope's RemoteDataSource. As a
 * singleton in repositoryModule, it shares that data source with SplashRepository, and it ignores
 * the parameters argument.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.splash.repository.UpdateRepository;
import app.splash.repository.source.RemoteDataSource;


public final class RepositoryDefinition extends Lambda<UpdateRepository> implements Function2<Scope, DefinitionParameters, UpdateRepository> {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        // Arity two matches the Function2 signature.
        super(2);
    }

    @Override
    public UpdateRepository invoke(Scope scope, DefinitionParameters it) {
        // The lookup fails unless RemoteDataSource has been declared in a loaded module.
        return new UpdateRepository((RemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null, null));
    }
}
