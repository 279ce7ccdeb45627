/*
 * Composable-body dispatcher. Each instance keeps one index from construction, and every invoke
 * sends (scope, composer, Integer) to the matching static body in the reports or sale detail
 * composable singletons, returning that body's result unchanged. The scope must match the chosen
 * body's receiver type (RowScope, ColumnScope, SnackbarData or LazyItemScope), or the cast throws
 * ClassCastException before the body runs. Index 29, and any value outside 0 to 28 including
 * negatives, takes the default branch.
 */
package app.sales;

/**
 * Runs one of the composable bodies held by the reports and sale detail screens'
 * composable singletons, chosen by {@link #index}.
 */
public final class SingletonContentDispatcher implements kotlin.jvm.functions.Function3 {

    /**
     * Never changes after construction, so repeated invokes of one instance always reach the same
     * body.
     */
    public final int index;

    public SingletonContentDispatcher(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object content) {
        // The switch runs on every call. The composer and content casts are the same in every
        // branch; only the scope cast differs.
        switch (index) {
            // Cases 0 and 1 are the only ones that call into the reports screen's singletons, and
            // both take a RowScope.
            case 0:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ReportsScreenKt.customersPreviousButton(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 1:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ReportsScreenKt.customersNextButton(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Cases 2 to 7 all call sale detail bodies with a RowScope receiver. The callee names
            // do not follow index order, so find a body by its case number.
            case 2:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.f(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 3:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.L(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 4:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.c(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 5:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.J(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 6:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.d(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 7:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.Z(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Case 8 expects the first argument to be SnackbarData rather than a layout scope.
            // Cases 15 and 18 expect the same.
            case 8:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.E(
                    (androidx.compose.material3.SnackbarData) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Cases 9 and 10 need a ColumnScope. Passing a RowScope to them throws
            // ClassCastException.
            case 9:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.U(
                    (androidx.compose.foundation.layout.ColumnScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 10:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.T(
                    (androidx.compose.foundation.layout.ColumnScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Cases 11 to 14 go back to RowScope receivers.
            case 11:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.I(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 12:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.q(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 13:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.u(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 14:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.a0(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // A second SnackbarData case, set between RowScope cases.
            case 15:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.G(
                    (androidx.compose.material3.SnackbarData) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 16:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.v(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Cases 16 and 17 take a RowScope.
            case 17:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.t(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // The last SnackbarData case. Cases 19 to 21 that follow use a RowScope.
            case 18:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.h(
                    (androidx.compose.material3.SnackbarData) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 19:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.c0(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 20:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.R(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 21:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.F(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Cases 22, 24 and 26 need a LazyItemScope, so they can only be invoked from a lazy
            // list item. They alternate with the RowScope cases 23 and 25.
            case 22:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.n(
                    (androidx.compose.foundation.lazy.LazyItemScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 23:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.i(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 24:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.e(
                    (androidx.compose.foundation.lazy.LazyItemScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 25:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.y(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Last LazyItemScope case. Index 27 is the last ColumnScope case and 28 takes a
            // RowScope.
            case 26:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.w(
                    (androidx.compose.foundation.lazy.LazyItemScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Together with 9 and 10, this is one of three ColumnScope cases.
            case 27:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.l(
                    (androidx.compose.foundation.layout.ColumnScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            case 28:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.V(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Reached by index 29 and by every unmatched index, so an index past 28 calls z
            // instead of throwing.
            default:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.z(
                    (androidx.compose.foundation.layout.RowScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
        }
    }
}
