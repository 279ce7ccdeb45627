/*
 * Writes a captured ReportPeriod into a Compose MutableState when invoked and returns Unit. The
 * three switch branches perform the same write, so switchIndex does not change the outcome.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

public final class StateAssignAction implements kotlin.jvm.functions.Function0 {
	public final ReportPeriod target;
	/**
	 * State that receives the period; each invocation overwrites its current value.
	 */
	public final MutableState value;
	public final int switchIndex;

	public StateAssignAction(ReportPeriod target, MutableState value, int switchIndex) {
		this.switchIndex = switchIndex;
		this.target = target;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		switch (switchIndex) {
			case 0:
				ReportPeriod target = this.target;
				value.setValue(target);
				break;
			case 1:
				ReportPeriod target1 = this.target;
				value.setValue(target1);
				break;
			default:
				ReportPeriod target2 = this.target;
				value.setValue(target2);
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
