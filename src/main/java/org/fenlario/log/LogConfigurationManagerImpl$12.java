/*
 * Waits for a list of ApplyLogConfigurationResult values, then answers the caller's completion
 * with the JsonLabelInventory it was built with, not with that list. A failure passes the error
 * code straight through. Both callbacks first run SetThreadContextAspect's before advice. They
 * then go through AsyncBackupAspect into successAspected or failAspected, and from there through
 * CompletionSingleCallAspect into successBody or failBody.
 */
package org.fenlario.log;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.jsonlabel.JsonLabelInventory;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class LogConfigurationManagerImpl$12 extends ReturnValueCompletion<List<ApplyLogConfigurationResult>> {
    /**
     * completion is the caller's callback; inv is the inventory handed to it on success.
     */
    private final ReturnValueCompletion completion;  private final JsonLabelInventory inv;
    LogConfigurationManagerImpl$12(LogConfigurationManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion, JsonLabelInventory inv) {
        super(backup, backups); this.impl = impl; this.completion = completion; this.inv = inv;
        // Runs HasThreadContextAspect's after advice once completion and inv are stored.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

final LogConfigurationManagerImpl impl;


            // the body runs through the async-backup aspect, then the single-call aspect
            @Override
            public void success(List<ApplyLogConfigurationResult> returnValue) {
                SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
                AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                        new LogConfigurationManagerImpl$12$AjcClosure3(new Object[]{this, returnValue}));
            }


            /**
             * Same layering as success, ending in failBody via AjcClosure7, failAspected and
             * AjcClosure5.
             */
            @Override
            public void fail(ErrorCode errorCode) {
                SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
                AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                        new LogConfigurationManagerImpl$12$AjcClosure7(new Object[]{this, errorCode}));
            }


            static final void successBody(LogConfigurationManagerImpl$12 self, List returnValue) {
                // returnValue is not read, so the caller receives inv whatever the list holds,
                // including an empty list.
                self.completion.success(self.inv);
            }


            static final void successAspected(LogConfigurationManagerImpl$12 self, List returnValue) {
                CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                        new LogConfigurationManagerImpl$12$AjcClosure1(new Object[]{self, returnValue}));
            }


            static final void failBody(LogConfigurationManagerImpl$12 self, ErrorCode errorCode) {
                // The error goes to the caller's completion as received, without wrapping.
                self.completion.fail(errorCode);
            }


            static final void failAspected(LogConfigurationManagerImpl$12 self, ErrorCode errorCode) {
                CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                        new LogConfigurationManagerImpl$12$AjcClosure5(new Object[]{self, errorCode}));
            }
        }
