/*
 * Completion that relays a string result or an error to a wrapped ReturnValueCompletion. success
 * and fail each set thread context, then pass a closure to backup advice. That closure leads to
 * the guarded method, which wraps the body in single-call advice. Only the body forwards to the
 * wrapped completion, so dropping any closure in between cuts the path to it.
 */
package org.fenlario.log;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class LogConfigurationManagerImpl$8 extends ReturnValueCompletion<String> {
   final LogConfigurationManagerImpl impl;
   /**
    * Downstream completion that successBody and failBody forward to; it is raw-typed, so the value
    * reaches it without a generic type check.
    */
   private final ReturnValueCompletion completion;

   LogConfigurationManagerImpl$8(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion) {
      super(backup, backups);
      this.impl = impl;
      this.completion = completion;
      // Registers this completion with the thread-context advice at construction, before success
      // or fail can be called.
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   @Override
   public void success(String value) {
      // Thread context is set before both around advices, so each nested layer runs after it.
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      LogConfigurationManagerImpl$8$AjcClosure3 closure = new LogConfigurationManagerImpl$8$AjcClosure3(new Object[]{this, value});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, closure);
   }

   @Override
   public void fail(ErrorCode errorCode) {
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      LogConfigurationManagerImpl$8$AjcClosure7 closure = new LogConfigurationManagerImpl$8$AjcClosure7(new Object[]{this, errorCode});
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, closure);
   }

   static final void successBody(LogConfigurationManagerImpl$8 self, String value) {
      // Reached only through both around advices; calling it directly would bypass them.
      self.completion.success(value);
   }

   static final void successGuarded(LogConfigurationManagerImpl$8 self, String value) {
      // Second layer: single-call advice wraps the body here, inside the backup advice that
      // success applied.
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      LogConfigurationManagerImpl$8$AjcClosure1 closure = new LogConfigurationManagerImpl$8$AjcClosure1(new Object[]{self, value});
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self, closure);
   }

   static final void failBody(LogConfigurationManagerImpl$8 self, ErrorCode errorCode) {
      self.completion.fail(errorCode);
   }

   static final void failGuarded(LogConfigurationManagerImpl$8 self, ErrorCode errorCode) {
      CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
      LogConfigurationManagerImpl$8$AjcClosure5 closure = new LogConfigurationManagerImpl$8$AjcClosure5(new Object[]{self, errorCode});
      aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self, closure);
   }
}
