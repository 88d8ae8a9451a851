package app.select;

import ub.c_2;

/**
 * Continuation that resumes the select's await.
 */
public final class SelectContinuation extends c_2 {

  public Object result;
  public final SelectBuilder owner;
  public SelectBuilder selectOwner;
  public int stateIndex;

  public SelectContinuation(SelectBuilder owner, c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks that the call resumes instead of starting fresh.
    this.stateIndex |= Integer.MIN_VALUE;
    return this.owner.selectAwait(this);
  }
}
