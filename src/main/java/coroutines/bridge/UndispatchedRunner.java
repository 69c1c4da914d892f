/*
 * Runs a two-argument suspend block on the current thread and delivers its outcome.
 * startUndispatched calls the block directly and resumes probeCompletion with either the value or
 * the caught exception. It skips that resume when the block returns the ea.b_2.c() marker, leaving
 * completion to later code. undispatchedResult runs the block with the z_2 receiver itself as
 * completion, passes any non-marker state to W, and turns W's answer into a return value, the
 * marker, or a thrown exception.
 */
package coroutines.bridge;

import ca.j_2;
import ca.k_2;

import fa.g_2;

import kotlin.coroutines.d_2;

import kotlinx.coroutines.internal.a0_2;
import kotlinx.coroutines.internal.f0_2;
import kotlinx.coroutines.internal.z_2;
import kotlinx.coroutines.n0_2;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.t_2;

import la.p_2;

import ma.o_2;

/**
 * Starts suspend blocks without dispatching to an event loop.
 */
public final class UndispatchedRunner {
    public static final <R, T> void startUndispatched(p_2<? super R, ? super kotlin.coroutines.d_2<? super T>, ? extends Object> block, R receiver, kotlin.coroutines.d_2<? super T> failure) {
        d_2 probeCompletion = g_2.a(failure);
        Object result;
        try {
            kotlin.coroutines.g_2 context = failure.a();
            // The value returned by f0_2.c is kept so the finally block can hand it back to
            // f0_2.a. That restore happens even when the block throws.
            Object oldValue = f0_2.c(context, (Object)null);

            try {

                // o_2.a(block, 2) is cast to the raw p_2 so that m can take the receiver and
                // probeCompletion as plain Objects.
                result = ((p_2)o_2.a(block, 2)).m(receiver, probeCompletion);
            } finally {
                f0_2.a(context, oldValue);
            }
        } catch (Throwable exception) {
            // A throw from the block resumes probeCompletion with the wrapped exception and
            // returns early, so the marker check below only ever sees normal returns.
            j_2.a_2 resultCompanion = j_2.m;
            result = k_2.a(exception);
            probeCompletion.j(j_2.a(result));
            return;
        }

        if (result != ea.b_2.c()) {
            j_2.a_2 resultCompanion = j_2.m;
            probeCompletion.j(j_2.a(result));
        }

    }

    public static final <T, R> Object undispatchedResult(z_2<? super T> $this$undispatchedResult, R receiver, p_2<? super R, ? super kotlin.coroutines.d_2<? super T>, ? extends Object> block) {
        try {
            Object state;

            try {
                state = ((p_2)o_2.a(block, 2)).m(receiver, $this$undispatchedResult);
            } catch (Throwable e) {
                // The exception is not rethrown here; it becomes a t_2 state so that it goes
                // through W just like a normal result.
                state = new t_2(e, false, 2, null);
            }

            if (state == ea.b_2.c()) {
                return ea.b_2.c();
            } else {
                Object result = $this$undispatchedResult.W(state);
                // s1_2.b from W also yields the marker, so callers treat it the same as a block
                // that has not finished.
                if (result == s1_2.b) {
                    return ea.b_2.c();
                } else if (result instanceof t_2) {
                    Throwable exception = ((t_2)result).a;
                    kotlin.coroutines.d_2 continuation = ((z_2)$this$undispatchedResult).o;
                    Throwable toThrow;

                    // When n0_2.d() is true and the continuation is an fa.d_2, the exception is
                    // passed through a0_2.a together with that continuation; otherwise the
                    // original exception is thrown.
                    toThrow = n0_2.d() && continuation instanceof fa.d_2 ? a0_2.a(exception, (fa.d_2)continuation) : exception;

                    throw toThrow;
                } else {
                    return s1_2.h(result);
                }
            }
        } catch (Throwable thrown) {

            // The exception is rethrown unwrapped, including the one thrown above, because this
            // outer catch also covers it.
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
