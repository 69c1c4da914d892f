/*
 * Starts a suspend computation and, if starting throws, hands the exception to a separate fail
 * object before rethrowing it. Both start methods run their work inside try/catch and route any
 * Throwable through failAndRethrow, so the caller gets the exception twice: once through fail.j
 * and once thrown. The six-argument startCoroutineWithReceiver reads bit 4 of mask as
 * "onCancellation not supplied" and forwards to the four-argument form.
 */
package coroutines.bridge;

import ca.j_2;
import ca.k_2;
import ca.q_2;

import kotlin.coroutines.d_2;

import kotlinx.coroutines.internal.h_2;

import la.l_2;
import la.p_2;

/**
 * Starts coroutines
 */
public final class CoroutineStarter {
    // Resumes the given continuation with the failure, then rethrows it.
    private static void failAndRethrow(d_2<?> fail, Throwable exception) {
        j_2.a_2 resultCompanion = j_2.m;
        fail.j(j_2.a(k_2.a(exception)));
        // sneakyThrow always throws, so this throw never acts on a returned value; it only tells
        // the compiler that the method cannot complete normally.
        throw sneakyThrow(exception);
    }

    public static final void startCoroutineCatching(d_2<? super q_2> $this$startCoroutineCatching,
                                                    d_2<?> fail) {
        try {
            d_2 intercepted = ea.b_2.b($this$startCoroutineCatching);
            j_2.a_2 resultCompanion = j_2.m;
            h_2.c(intercepted,
                    j_2.a(q_2.a), (l_2)null,
                    2, (Object)null);
        } catch (Throwable exception) {
            failAndRethrow(fail, exception);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(p_2<? super R, ? super d_2<? super T>, ? extends Object> $this$startCoroutineWithReceiver, R receiver, d_2<? super T> fail, l_2<? super Throwable, q_2> onCancellation) {
        try {
            d_2 completion = ea.b_2.b(ea.b_2.a($this$startCoroutineWithReceiver, receiver, fail));
            j_2.a_2 resultCompanion = j_2.m;
            // Unlike startCoroutineCatching, this path forwards the caller's onCancellation to
            // h_2.b instead of passing null.
            h_2.b(completion, j_2.a(q_2.a), onCancellation);
        } catch (Throwable exception) {
            failAndRethrow(fail, exception);
        }
    }

    public static void startCoroutineWithReceiver(p_2 block, Object receiver, d_2 fail, l_2 onCancellation, int mask, Object unused) {
        // Only bit 4 matters here. With mask 4 or 5, onCancellation is set to null; with mask 0 or
        // 3, the passed value is kept.
        if ((mask & 4) != 0) {
            onCancellation = (l_2)null;
        }

        startCoroutineWithReceiver(block, receiver, fail, onCancellation);
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic T lets a checked Throwable escape with no throws clause; the cast is erased,
        // so nothing is checked at runtime.
        throw (T) thrown;
    }

}
