/*
 * A Koin definition that creates a RemoteDataSource with no dependencies. It ignores the scope and
 * parameters, and AppModules registers it as a singleton that both repositories share.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.splash.repository.source.RemoteDataSource;


public final class ProviderDefinition extends Lambda<RemoteDataSource> implements Function2<Scope, DefinitionParameters, RemoteDataSource> {
    /**
     * A single stateless instance is enough, because AppModules passes this object as the
     * definition.
     */
    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    public ProviderDefinition() {
        super(2);
    }

    @Override
    public RemoteDataSource invoke(Scope scope, DefinitionParameters it) {
        return new RemoteDataSource();
    }
}
