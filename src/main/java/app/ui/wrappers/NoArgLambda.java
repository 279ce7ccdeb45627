/*
 * Wraps one deferred no-argument action chosen by caseIndex; each action works on one captured
 * object and is either gated by a single boolean or receives that boolean as an argument.
 */
package app.ui.wrappers;

import channels.ValueSink;
import channels.ValueSinkImpl;

import state.SinkHolder;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.scope.FragmentExtKt;

import kotlin.Unit;

// Several no-argument actions share this class; caseIndex selects which one runs.
public final class NoArgLambda implements Function0
{
	/**
	 * Values 0 to 3 have their own branch. Any other value runs the last one, which needs a Fragment
	 * capture or throws ClassCastException.
	 */
	public final int caseIndex;
	public final Object capture;
	/**
	 * Gates branches 0 to 2, where false makes invoke do nothing but return Unit; branch 3 and the
	 * default branch pass it on as an argument instead.
	 */
	public final boolean condition;

	@Override
	public final Object invoke()
	{
		int index = caseIndex;
		Unit unit = Unit.INSTANCE;

		boolean cond = condition;
		Object object = capture;

		switch(index)
		{
			case 0 ->
			{
				Function0 action = (Function0) object;
				if(cond) action.invoke();
				return unit;
			}

			case 1 ->
			{
				ValueSink sink = (ValueSink) object;
				if(cond) sink.send(unit);
				return unit;
			}

			case 2 ->
			{
				SinkHolder holder = (SinkHolder) object;
				if(cond)
				{
					ValueSink sink = holder.getSink();
					// A holder with no sink yet is skipped silently; a sink of any other ValueSink
					// class makes this cast throw ClassCastException.
					if(sink != null) ((ValueSinkImpl) sink).send(unit);
				}
				return unit;
			}

			case 3 -> {
				return ExposedDropdownMenuKt.b(cond, (FocusRequester) object);
			}

			default -> {
				return FragmentExtKt.createFragmentScope((Fragment) object, cond);
			}
		}
	}

	/**
	 * Fixes caseIndex 4, which has no branch of its own and so reaches createFragmentScope.
	 */
	public NoArgLambda(Fragment capture, boolean condition)
	{
		this.caseIndex = 4;
		this.capture = capture;
		this.condition = condition;
	}

	public NoArgLambda(boolean condition, Object capture, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.capture = capture;
		this.condition = condition;
	}
}
