/*
 * Koin factory lambda for MainViewModel. invoke casts its receiver to a Scope, resolves
 * UpdateRepository from it with no qualifier or parameters, and passes the result to the
 * constructor. INSTANCE is the shared lambda.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

import com.jy.wifi.optimization.expert.vm.MainViewModel;

import app.splash.repository.UpdateRepository;


public final class MainViewModelFactory extends Lambda implements Function2 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Object repository = scope.get(Reflection.getOrCreateKotlinClass(UpdateRepository.class), null, null);
        return new MainViewModel((UpdateRepository) repository);
    }
}
