/*
 * Runs as a coroutine body that turns the image URI held in uriState into a byte array. On success
 * it passes the bytes to onImageLoaded and then calls onDone; if no bytes come back, it sets an
 * error message and raises the show-error flag. processingState acts as a busy flag: it is set
 * before reading and cleared at the end, and the whole body is skipped while it is set or while
 * the URI is null. uriState is cleared after each attempt, so the same URI is not read twice.
 */
package app.presentation.effects;

import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.device.PhotoUriProvider;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponent_androidKt;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.io.ByteStreamsKt;

/** Reads the picked image URI into bytes and hands them on, or reports the failure. */
public final class LoadImageBytesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 onImageLoaded;
   public final Function0 onDone;
   public final MutableState uriState;
   public final MutableState processingState;
   public final PhotoUriProvider imageReader;
   public final MutableState errorState;
   public final MutableState showErrorState;

   public LoadImageBytesCoroutine(Function1 onImageLoaded, Function0 onDone, MutableState uriState, MutableState processingState, PhotoUriProvider imageReader, MutableState errorState, MutableState showErrorState, Continuation completion) {
      super(2, completion);
      this.onImageLoaded = onImageLoaded;
      this.onDone = onDone;
      this.uriState = uriState;
      this.processingState = processingState;
      this.imageReader = imageReader;
      this.errorState = errorState;
      this.showErrorState = showErrorState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState errorState = this.errorState;
      MutableState showErrorState = this.showErrorState;
      return new LoadImageBytesCoroutine(this.onImageLoaded, this.onDone, this.uriState, this.processingState, this.imageReader, errorState, showErrorState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Makes a new instance and runs its body straight through. The body never suspends, so Unit
      // comes back once the read and the state updates finish.
      LoadImageBytesCoroutine coroutine = (LoadImageBytesCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      // Both guards must hold: a URI is present and no read is in progress.
      if (((Uri)this.uriState.getValue()) != null && !(Boolean)this.processingState.getValue()) {
         this.processingState.setValue(true);
         Uri uri = (Uri)this.uriState.getValue();
         byte[] bytes;
         readDone: {
            noBytes: {
               if (uri != null) {
                  PhotoUriProvider reader = this.imageReader;
                  Throwable failure;
                  readFailed: {
                     InputStream stream;
                     try {
                        // Opens the URI through the content resolver of the provider's Context. A
                        // null stream ends with bytes set to null and no stack trace.
                        stream = reader.context.getContentResolver().openInputStream(uri);
                        if (stream == null) {
                           break noBytes;
                        }
                     } catch (Exception e) {
                        failure = e;
                        break readFailed;
                     }

                     try {
                        bytes = ByteStreamsKt.readBytes(stream);
                     } catch (Throwable readError) {
                        try {
                           throw readError;
                        } catch (Throwable rethrown) {
                           try {
                              CloseableKt.closeFinally(stream, readError);
                              throw rethrown;
                           } catch (Exception closeError) {
                              failure = closeError;
                              break readFailed;
                           }
                        }
                     }

                     // After a successful read the stream is closed. An exception from close
                     // discards the bytes and counts as a failure.
                     try {
                        stream.close();
                        break readDone;
                     } catch (Exception e) {
                        failure = e;
                     }
                  }

                  // Failures are printed and then fall through to bytes set to null.
                  failure.printStackTrace();
               }
            }

            bytes = null;
         }

         // Any non-null array, even an empty one, counts as success.
         if (bytes != null) {
            this.onImageLoaded.invoke(bytes);
            this.onDone.invoke();
         } else {
            Log.e("ImagePickerDialog", "Failed to convert URI to byte array");
            this.errorState.setValue("Failed to process the selected image. Please try again.");
            ImagePickerComponent_androidKt.setStateFlag(this.showErrorState, true);
         }

         // Clearing the URI and then the busy flag lets the next picked URI start a new read.
         this.uriState.setValue(null);
         this.processingState.setValue(false);
         return Unit.INSTANCE;
      } else {
         return Unit.INSTANCE;
      }
   }
}
