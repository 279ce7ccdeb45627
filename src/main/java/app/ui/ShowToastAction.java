package app.ui;

import H4.p_2;

import Q4.n_2;

import android.content.Context;
import android.widget.Toast;

import s4.L_2;
import s4.t_2;

import T4.z_2;

import w4.e_2;

import x4.a_2;

import y4.i_2;

/**
 * Coroutine block that shows the captured message as a toast.
 */
public final class ShowToastAction extends i_2 implements p_2 {
   public final String message$inlined;
   public final MapperAdapter $duration;
   public final Context $context;

    public ShowToastAction(String str, MapperAdapter displayDuration, Context context, e_2 aContinuation){
        super(2,aContinuation);
        this.message$inlined=str;
        this.$duration=displayDuration;
        this.$context=context;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 tCoroutineSingletons = a_2.COROUTINE_SUSPENDED;
        t_2.x(obj);
        String msg$inlined = this.message$inlined;
                // Nothing is shown when the message is null or when n_2.A accepts it.
                if(msg$inlined != null && !n_2.A(msg$inlined)) {
                    // Only MapperAdapter.Long gives 1, which is Toast.LENGTH_LONG. Any other
                    // value, including null, gives LENGTH_SHORT.
                    int duration = this.$duration == MapperAdapter.Long ? 1 : 0;
                    Toast.makeText(this.$context, msg$inlined, duration).show();
                }

        return L_2.a;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new ShowToastAction(message$inlined, $duration, $context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh copy and runs it to the end at once. The result is always unit,
        // never the suspension marker.
        ShowToastAction action = (ShowToastAction)this.create((z_2)scope, (e_2)continuation);
        L_2 unit = L_2.a;
        action.invokeSuspend(unit);
        return unit;
    }


}
