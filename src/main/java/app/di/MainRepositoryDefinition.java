/*
 * A Koin definition that builds a SplashRepository around the RemoteDataSource taken from the
 * calling scope. AppModules registers it as a singleton, so it runs at most once per container,
 * and the parameters argument is ignored.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.splash.repository.SplashRepository;
import app.splash.repository.source.RemoteDataSource;


public final class MainRepositoryDefinition extends Lambda<SplashRepository> implements Function2<Scope, DefinitionParameters, SplashRepository> {
    public static final MainRepositoryDefinition INSTANCE = new MainRepositoryDefinition();

    public MainRepositoryDefinition() {
        // Arity two matches the Function2 signature.
        super(2);
    }

    @Override
    public SplashRepository invoke(Scope scope, DefinitionParameters it) {
        // The lookup fails unless a RemoteDataSource definition is loaded, which repositoryModule
        // provides.
        return new SplashRepository((RemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(RemoteDataSource.class), null, null));
    }
}
