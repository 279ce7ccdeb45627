/*
 * Supplies a Koin ParametersHolder on demand from a Compose State whose value is an optional
 * function that produces the parameters. Each call reads the state again, so the latest provider
 * is always the one used. If the state holds null, or the provider returns null, Koin's empty
 * holder is returned instead. All five switch branches run the same code, so switchIndex does not
 * change the result.
 */
package app.sales;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class KoinParametersProvider implements kotlin.jvm.functions.Function0 {
	/**
	 * Its value must be a Function0 returning a ParametersHolder, or null; any other value makes
	 * the cast in invoke throw.
	 */
	public final State parametersState;
	public final int switchIndex;

	public KoinParametersProvider(State state, int switchIndex) {
		this.switchIndex = switchIndex;
		this.parametersState = state;
	}

	@Override
	public final Object invoke() {
		switch (switchIndex) {
			case 0:
				kotlin.jvm.functions.Function0 parametersProvider = (kotlin.jvm.functions.Function0) this.parametersState.getValue();
				ParametersHolder holder = null;
				// The provider is invoked only when the state value is non-null, and the
				// assignment inside the condition keeps its result whenever that result is
				// non-null.
				if (parametersProvider == null || (holder = (ParametersHolder)parametersProvider.invoke()) == null) {
					holder = ParametersHolderKt.emptyParametersHolder();
				}
				return holder;
			case 1:
				kotlin.jvm.functions.Function0 parametersProvider1 = (kotlin.jvm.functions.Function0) this.parametersState.getValue();
				ParametersHolder holder1 = null;
				if (parametersProvider1 == null || (holder1 = (ParametersHolder)parametersProvider1.invoke()) == null) {
					holder1 = ParametersHolderKt.emptyParametersHolder();
				}
				return holder1;
			case 2:
				kotlin.jvm.functions.Function0 parametersProvider2 = (kotlin.jvm.functions.Function0) this.parametersState.getValue();
				ParametersHolder holder2 = null;
				if (parametersProvider2 == null || (holder2 = (ParametersHolder)parametersProvider2.invoke()) == null) {
					holder2 = ParametersHolderKt.emptyParametersHolder();
				}
				return holder2;
			case 3:
				kotlin.jvm.functions.Function0 parametersProvider3 = (kotlin.jvm.functions.Function0) this.parametersState.getValue();
				ParametersHolder holder3 = null;
				if (parametersProvider3 == null || (holder3 = (ParametersHolder)parametersProvider3.invoke()) == null) {
					holder3 = ParametersHolderKt.emptyParametersHolder();
				}
				return holder3;
			default:
				kotlin.jvm.functions.Function0 parametersProvider4 = (kotlin.jvm.functions.Function0) this.parametersState.getValue();
				ParametersHolder holder4 = null;
				if (parametersProvider4 == null || (holder4 = (ParametersHolder)parametersProvider4.invoke()) == null) {
					holder4 = ParametersHolderKt.emptyParametersHolder();
				}
				return holder4;
		}
	}
}
