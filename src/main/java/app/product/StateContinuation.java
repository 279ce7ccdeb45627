/*
 * Continuation frame for ProductEditViewModel.generateUniqueSku that holds the saved query,
 * category and page plus the resume result between suspensions.
 */
package app.product;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public String category;
    public int flags;

    public int page;
    public final ProductEditViewModel viewModel;

    public String query;
    public Object result;

    public StateContinuation(ProductEditViewModel productEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = productEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the top bit of flags set before generateUniqueSku is entered
        // again with this same frame.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.generateUniqueSku(this);
    }
}
