/*
 * Declares the app's Koin dependency graph as two modules and a list that combines them. The
 * view-model module registers SplashViewModel and MainViewModel as factories and passes each
 * descriptor to CoroutineUtils.markAsViewModel. The repository module registers RemoteDataSource,
 * SplashRepository and UpdateRepository as singletons. Each definition object resolves its
 * constructor arguments from the scope: SplashViewModel pulls SplashRepository, which pulls
 * RemoteDataSource, and UpdateRepository pulls that same RemoteDataSource. SplashViewModel can
 * therefore only be built when repositoryModule is loaded too, which the modules list arranges.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import java.util.List;

import app.aaid.preload.CoroutineUtils;

import com.jy.wifi.optimization.expert.vm.MainViewModel;
import com.jy.wifi.optimization.expert.vm.SplashViewModel;

import app.splash.repository.SplashRepository;
import app.splash.repository.UpdateRepository;
import app.splash.repository.source.RemoteDataSource;


public final class AppModules {

    // View models, registered as factories
    public static final Module viewModelModule = CoroutineUtils.createModule(false, false, new Function1() {
        @Override
        public Object invoke(Object o) {
            Module module = (Module) o;
            SplashViewModelDefinition splashViewModelDefinition = SplashViewModelDefinition.INSTANCE;
            // Factory kind makes the container run the definition again on every lookup, so each
            // request gets a new view model; MainViewModel reuses the same kind.
            Kind kind = Kind.Factory;
            // The descriptor is keyed by the Kotlin class of SplashViewModel, with the two leading
            // arguments left null.
            BeanDefinition splashViewModelDescriptor = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class));
            splashViewModelDescriptor.setDefinition(splashViewModelDefinition);
            splashViewModelDescriptor.setKind(kind);
            // Both Options flags are false, the same as for every declaration in this file.
            module.declareDefinition(splashViewModelDescriptor, new Options(false, false));
            // markAsViewModel gets the descriptor only after it has been declared in the module.
            CoroutineUtils.markAsViewModel(splashViewModelDescriptor);

            MainViewModelFactory mainViewModelDefinition = MainViewModelFactory.INSTANCE;
            BeanDefinition mainViewModelDescriptor = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
            mainViewModelDescriptor.setDefinition(mainViewModelDefinition);
            mainViewModelDescriptor.setKind(kind);
            module.declareDefinition(mainViewModelDescriptor, new Options(false, false));
            CoroutineUtils.markAsViewModel(mainViewModelDescriptor);
            return Unit.INSTANCE;
        }
    }, 3);

    // Data source and repositories, registered as singletons
    public static final Module repositoryModule = CoroutineUtils.createModule(false, false, new Function1() {
        @Override
        public Object invoke(Object o) {
            Module module = (Module) o;
            ProviderDefinition providerDefinition = ProviderDefinition.INSTANCE;
            // With Single kind, the first lookup runs the definition and later lookups reuse that
            // instance, so both repositories share one RemoteDataSource.
            Kind kind = Kind.Single;
            BeanDefinition providerDefinitionDescriptor = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RemoteDataSource.class));
            providerDefinitionDescriptor.setDefinition(providerDefinition);
            providerDefinitionDescriptor.setKind(kind);
            module.declareDefinition(providerDefinitionDescriptor, new Options(false, false));

            MainRepositoryDefinition mainRepositoryDefinition = MainRepositoryDefinition.INSTANCE;
            BeanDefinition mainRepositoryDefinitionDescriptor = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SplashRepository.class));
            mainRepositoryDefinitionDescriptor.setDefinition(mainRepositoryDefinition);
            mainRepositoryDefinitionDescriptor.setKind(kind);
            module.declareDefinition(mainRepositoryDefinitionDescriptor, new Options(false, false));

            RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
            BeanDefinition repositoryDefinitionDescriptor = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UpdateRepository.class));
            repositoryDefinitionDescriptor.setDefinition(repositoryDefinition);
            repositoryDefinitionDescriptor.setKind(kind);
            module.declareDefinition(repositoryDefinitionDescriptor, new Options(false, false));
            return Unit.INSTANCE;
        }
    }, 3);

    /**
     * Definitions run only on lookup, so listing the view-model module first does not matter once
     * the whole list is loaded.
     */
    public static final List<Module> modules = CollectionsKt.listOf(new Module[]{viewModelModule,
            repositoryModule});

}
