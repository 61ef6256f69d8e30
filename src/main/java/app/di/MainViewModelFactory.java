package app.di;

import com.jy.wifi.optimization.expert.vm.MainViewModel;

import app.splash.repository.UpdateRepository;

import ua522.ua338.ua32b.ua30f;
import ua522.ua338.ua32b.ua3e1_2;
import ua522.ua338.ua32b.ua53c_2;
import ua522.ua338.ua4f9.ua349;

public final class MainViewModelFactory extends ua53c_2 implements ua349 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        // The 2 passed to the superclass matches the two arguments invoke takes: the receiver
        // scope and the parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        ua53c.ua4f9.ua32b.ua5f7.ua258 $this$viewModel = (ua53c.ua4f9.ua32b.ua5f7.ua258) receiver;
        ua53c.ua4f9.ua32b.ua51e.ua258 it = (ua53c.ua4f9.ua32b.ua51e.ua258) parameters;
        ua3e1_2.ꔱ($this$viewModel, "$this$viewModel");
        ua3e1_2.ꔱ(it, "it");
        // The repository is resolved from the receiver by class, with both extra arguments null,
        // and then cast; the cast fails if another type is returned.
        Object repository = $this$viewModel.ꓹ(ua30f.ꉘ(UpdateRepository.class), null, null);
        return new MainViewModel((UpdateRepository) repository);
    }
}
