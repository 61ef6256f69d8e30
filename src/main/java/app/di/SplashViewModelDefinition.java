package app.di;

import com.jy.wifi.optimization.expert.vm.SplashViewModel;

import app.splash.repository.SplashRepository;

import ua522.ua338.ua32b.ua30f;
import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua349;

/**
 * Factory for SplashViewModel; SplashRepository has to be registered, or resolving it fails.
 */
public final class SplashViewModelDefinition extends ua53c_2 implements ua349<ua53c.ua4f9.ua32b.ua5f7.ua258, ua53c.ua4f9.ua32b.ua51e.ua258, SplashViewModel> {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public SplashViewModel invoke(ua53c.ua4f9.ua32b.ua5f7.ua258 viewModel, ua53c.ua4f9.ua32b.ua51e.ua258 it) {
        ua3e1_2.ꔱ(viewModel, "$this$viewModel");
        ua3e1_2.ꔱ(it, "it");
        // Resolves SplashRepository by class, with null for both the qualifier and the parameters.
        return new SplashViewModel((SplashRepository) viewModel.ꓹ(ua30f.ꉘ(SplashRepository.class), null, null));
    }
}
