package app.di;

import java.util.List;

import app.aaid.preload.CoroutineUtils;

import com.jy.wifi.optimization.expert.vm.MainViewModel;
import com.jy.wifi.optimization.expert.vm.SplashViewModel;

import app.splash.repository.SplashRepository;
import app.splash.repository.UpdateRepository;
import app.splash.repository.source.RemoteDataSource;

import ua522.ua338.ua32b.ua30f;
import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua4f9.ua51e_2;
import ua522.ua5d3;

public final class AppModules {

    // View models, registered as factories
    public static final ua53c.ua4f9.ua32b.ua377.ua258 viewModelModule = CoroutineUtils.createModule(false, false, new ua51e_2() {
        @Override
        public Object invoke(Object o) {
            ua53c.ua4f9.ua32b.ua377.ua258 module = (ua53c.ua4f9.ua32b.ua377.ua258) o;
            ua3e1_2.ꔱ(module, "$this$module");
            SplashViewModelDefinition splashViewModelDefinition = SplashViewModelDefinition.INSTANCE;
            ua53c.ua4f9.ua32b.ua522.ua4f9 kind = ua53c.ua4f9.ua32b.ua522.ua4f9.Factory;
            // The descriptor is keyed by class alone, with no qualifier and no scope, so only one
            // SplashViewModel definition can exist.
            ua53c.ua4f9.ua32b.ua522.ua258 splashViewModelDescriptor4 = new ua53c.ua4f9.ua32b.ua522.ua258(null, null, ua30f.ꉘ(SplashViewModel.class));
            splashViewModelDescriptor4.ꓹ(splashViewModelDefinition);
            splashViewModelDescriptor4.ꌫ(kind);
            // Flags are false, false, and the trailing 1 appears to be a default-argument mask;
            // they have to match the other overload's expectations.
            module.ꉘ(splashViewModelDescriptor4, new ua53c.ua4f9.ua32b.ua522.ua32b(false, false, 1));
            // Marks the definition as a view model so it is handled through the view-model path.
            CoroutineUtils.markAsViewModel(splashViewModelDescriptor4);

            // MainViewModel needs its factory's dependencies to be registered in some loaded
            // module.
            MainViewModelFactory mainViewModelDefinition = MainViewModelFactory.INSTANCE;
            ua53c.ua4f9.ua32b.ua522.ua258 mainViewModelDescriptor = new ua53c.ua4f9.ua32b.ua522.ua258(null, null, ua30f.ꉘ(MainViewModel.class));
            mainViewModelDescriptor.ꓹ(mainViewModelDefinition);
            mainViewModelDescriptor.ꌫ(kind);
            module.ꉘ(mainViewModelDescriptor, new ua53c.ua4f9.ua32b.ua522.ua32b(false, false, 1));
            CoroutineUtils.markAsViewModel(mainViewModelDescriptor);
            return ua5d3.ꉘ;
        }
    }, 3);

    // Data source and repositories, registered as singletons
    public static final ua53c.ua4f9.ua32b.ua377.ua258 repositoryModule = CoroutineUtils.createModule(false, false, new ua51e_2() {
        @Override
        public Object invoke(Object o) {
            ua53c.ua4f9.ua32b.ua377.ua258 module = (ua53c.ua4f9.ua32b.ua377.ua258) o;
            ua3e1_2.ꔱ(module, "$this$module");
            ProviderDefinition providerDefinition = ProviderDefinition.INSTANCE;
            // Single kind, so one RemoteDataSource instance is shared by both repositories.
            ua53c.ua4f9.ua32b.ua522.ua4f9 kind = ua53c.ua4f9.ua32b.ua522.ua4f9.Single;
            ua53c.ua4f9.ua32b.ua522.ua258 providerDefinitionDescriptor = new ua53c.ua4f9.ua32b.ua522.ua258(null, null, ua30f.ꉘ(RemoteDataSource.class));
            providerDefinitionDescriptor.ꓹ(providerDefinition);
            providerDefinitionDescriptor.ꌫ(kind);
            // This uses the two-argument options constructor, unlike the view-model module, which
            // passes an extra mask.
            module.ꉘ(providerDefinitionDescriptor, new ua53c.ua4f9.ua32b.ua522.ua32b(false, false));

            MainRepositoryDefinition mainRepositoryDefinition = MainRepositoryDefinition.INSTANCE;
            ua53c.ua4f9.ua32b.ua522.ua258 mainRepositoryDefinitionDescriptor = new ua53c.ua4f9.ua32b.ua522.ua258(null, null, ua30f.ꉘ(SplashRepository.class));
            mainRepositoryDefinitionDescriptor.ꓹ(mainRepositoryDefinition);
            mainRepositoryDefinitionDescriptor.ꌫ(kind);
            module.ꉘ(mainRepositoryDefinitionDescriptor, new ua53c.ua4f9.ua32b.ua522.ua32b(false, false));

            RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
            ua53c.ua4f9.ua32b.ua522.ua258 repositoryDefinitionDescriptor = new ua53c.ua4f9.ua32b.ua522.ua258(null, null, ua30f.ꉘ(UpdateRepository.class));
            repositoryDefinitionDescriptor.ꓹ(repositoryDefinition);
            repositoryDefinitionDescriptor.ꌫ(kind);
            module.ꉘ(repositoryDefinitionDescriptor, new ua53c.ua4f9.ua32b.ua522.ua32b(false, false));
            return ua5d3.ꉘ;
        }
    }, 3);

    /**
     * Both modules are exposed together, because the view models resolve repositories that only
     * the repository module registers.
     */
    public static final List<ua53c.ua4f9.ua32b.ua377.ua258> modules = ua522.ua349.ua27f_2.ꗓ(new ua53c.ua4f9.ua32b.ua377.ua258[]{viewModelModule,
            repositoryModule});

}
