// Stand-in for Google Play services tasks: told when a task has ended, whether or not it succeeded.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
