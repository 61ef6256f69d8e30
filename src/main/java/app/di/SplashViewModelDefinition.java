/*
 * A Koin definition that builds a SplashViewModel around the SplashRepository resolved from the
 * scope. It is registered as a factory, so each lookup gives a new view model while the repository
 * it receives stays the shared singleton.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.jy.wifi.optimization.expert.vm.SplashViewModel;

import app.splash.repository.SplashRepository;


public final class SplashViewModelDefinition extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        // Arity two matches the Function2 signature.
        super(2);
    }

    @Override
    public SplashViewModel invoke(Scope scope, DefinitionParameters it) {
        // This needs repositoryModule to be loaded, because only that module declares
        // SplashRepository.
        return new SplashViewModel((SplashRepository) scope.get(Reflection.getOrCreateKotlinClass(SplashRepository.class), null, null));
    }
}
