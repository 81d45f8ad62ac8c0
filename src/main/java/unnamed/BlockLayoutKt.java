/*
 * Two composable text-field entry points that resolve defaults, remember callbacks in composer
 * slots and hand drawing to ByteUtils2.renderField. RenderBlock takes an EditorValue and passes it
 * straight through, while RenderTitledBlock takes a plain String, keeps its own EditorValue state
 * built from that text, and routes edits through a callback holding that state, the caller's
 * callback and the last text. Both register a restart lambda with their arguments so the composer
 * can call them again.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class BlockLayoutKt {
   static {
      DimensionUtils.pack(40.0F, 40.0F);
   }

   public static final void RenderBlock(EditorValue value, Action onValueChange, Modifier modifier, boolean enabled, TextStyleValue textStyle, KeyboardConfig keyboardConfig, KeyboardCallbacks keyboardCallbacks, boolean singleLine, int maxLines, int minLines, TextTransformation transformation, Action onTextLayout, InteractionTracker interactionTracker, ComposeLambda3 content, Composer composer, int changed) {
      composer.startRestartGroup(-971111025);
      // Each composer.changed call picks one of two bit values for its parameter (4 versus 2 for
      // value), other slots get fixed bits, and shouldExecute uses the combined dirty and dirty1
      // words to decide whether the body runs or the group is skipped.
      int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128) | 0x6c00 | (composer.changed(textStyle) ? 131072 : 65536)
            | (composer.changed(keyboardCallbacks) ? 8388608 : 4194304) | 0x10000000;
      int dirty1 = (composer.changed(interactionTracker) ? 16384 : 8192) | 0x30db6;
      TextTransformation currentTransformation;
      Action currentOnTextLayout;
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x12493 & dirty1) != 74898)) {
         composer.startDefaults();
         Object empty = Composer.EMPTY;
         int flags;
         // With bit 1 of changed set and defaults still valid, the caller's arguments are kept;
         // otherwise maxLines, minLines, enabled, transformation and onTextLayout are replaced,
         // e.g. singleLine false gives maxLines Integer.MAX_VALUE and minLines 1.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            currentTransformation = transformation;
            currentOnTextLayout = onTextLayout;
            flags = dirty & 0x8fffffff;
         } else {
            maxLines = singleLine ? 1 : Integer.MAX_VALUE;
            flags = dirty & 0x8fffffff;
            currentTransformation = TextTransformation.NONE;
            // The default onTextLayout lambda is created once and stored in the slot, so later
            // compositions reuse that instance.
            Object defaultSlot = composer.rememberedValue();
            if (defaultSlot == empty) {
               defaultSlot = new DefaultLambda(5);
               composer.updateRememberedValue(defaultSlot);
            }
            currentOnTextLayout = (Action)defaultSlot;
            minLines = 1;
            enabled = true;
         }
         composer.endDefaults();
         ImeConfig imeConfig = keyboardConfig.toImeConfig(singleLine);
         boolean multiLine = !singleLine;
         // A single-line field forces both limits to 1, e.g. minLines 3 and maxLines 5 become 1
         // and 1; multi-line fields keep the resolved values.
         int effectiveMinLines = singleLine ? 1 : minLines;
         int effectiveMaxLines = singleLine ? 1 : maxLines;
         // valueChanged is 1 when the value bits in flags equal exactly 4, as when
         // composer.changed(value) returned true and changed set nothing there; the binding lambda
         // is then rebuilt around the new value, otherwise the stored one is reused.
         int valueChanged = (flags & 0xe) == 4 ? 1 : 0;
         Object changeSlot = composer.rememberedValue();
         if (valueChanged != 0 || changeSlot == empty) {
            BindingLambda binding = new BindingLambda(1);
            changeSlot = binding;
            binding.first = value;
            binding.second = onValueChange;
            // The fence keeps the stores to the lambda's fields from being reordered after the
            // store that publishes it into the slot.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(changeSlot);
         }
         ByteUtils2.renderField(value, (Action)changeSlot, modifier, textStyle, currentTransformation, currentOnTextLayout, interactionTracker, multiLine, effectiveMaxLines, effectiveMinLines, imeConfig, keyboardCallbacks, enabled, content, composer,
               flags & 0x38e | flags >> 6 & 0x1c00 | 0x1b6000 | dirty1 << 9 & 0x1c00000, flags >> 15 & 0x380 | 0x36c00);
      } else {
         composer.skipToGroupEnd();
         currentTransformation = transformation;
         currentOnTextLayout = onTextLayout;
      }

      // A non-null handle receives a RestartLambda holding every argument with defaults already
      // applied, so a later call can replay this function with the same inputs.
      RestartScope handle = composer.endRestartGroup();
      if (handle != null) {
         RestartLambda restart = new RestartLambda(0);
         restart.value = value;
         restart.onValueChange = onValueChange;
         restart.modifier = modifier;
         restart.enabled = enabled;
         restart.textStyle = textStyle;
         restart.keyboardConfig = keyboardConfig;
         restart.keyboardCallbacks = keyboardCallbacks;
         restart.singleLine = singleLine;
         restart.maxLines = maxLines;
         restart.minLines = minLines;
         restart.transformation = currentTransformation;
         restart.onTextLayout = currentOnTextLayout;
         restart.interactionTracker = interactionTracker;
         restart.content = content;
         VarHandle.storeStoreFence();
         handle.block = restart;
      }
   }

   public static final void RenderTitledBlock(String text, Action onValueChange, Modifier modifier, boolean enabled, TextStyleValue textStyle, KeyboardConfig keyboardConfig, KeyboardCallbacks keyboardCallbacks, boolean singleLine, int maxLines, int minLines, TextTransformation transformation, Action onTextLayout, InteractionTracker interactionTracker, ComposeLambda3 content, Composer composer, int changed) {
      composer.startRestartGroup(2026950908);
      int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128) | 0x6c00 | (composer.changed(textStyle) ? 131072 : 65536)
            | (composer.changed(keyboardCallbacks) ? 8388608 : 4194304) | 0x10000000;
      int dirty1 = (composer.changed(interactionTracker) ? 16384 : 8192) | 0x30db6;
      TextTransformation currentTransformation;
      Action currentOnTextLayout;
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x12493 & dirty1) != 74898)) {
         composer.startDefaults();
         Object empty = Composer.EMPTY;
         int flags;
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            currentTransformation = transformation;
            currentOnTextLayout = onTextLayout;
            flags = dirty & 0x8fffffff;
         } else {
            maxLines = singleLine ? 1 : Integer.MAX_VALUE;
            flags = dirty & 0x8fffffff;
            currentTransformation = TextTransformation.NONE;
            Object defaultSlot = composer.rememberedValue();
            if (defaultSlot == empty) {
               defaultSlot = new DefaultLambda(6);
               composer.updateRememberedValue(defaultSlot);
            }
            currentOnTextLayout = (Action)defaultSlot;
            minLines = 1;
            enabled = true;
         }
         composer.endDefaults();
         // The EditorValue state is built from text only on the first composition; later calls
         // find it in the slot and keep it.
         Object stateSlot = composer.rememberedValue();
         if (stateSlot == empty) {
            stateSlot = CoroutineUtils.mutableStateOf(new EditorValue(text, 0L, 6));
            composer.updateRememberedValue(stateSlot);
         }
         State textState = (MutableState)stateSlot;
         // Keeps the stored editor value in sync with the text passed in.
         EditorValue current = EditorValue.copy((EditorValue)textState.getValue(), text, 0L, 6);
         // The side-effect lambda is rebuilt whenever the merged value differs from the previous
         // composition's, capturing that value and the state it targets, before being handed to
         // runSideEffect.
         boolean currentChanged = composer.changed(current);
         Object effectSlot = composer.rememberedValue();
         if (currentChanged || effectSlot == empty) {
            EffectLambda effect = new EffectLambda(4);
            effectSlot = effect;
            effect.first = current;
            effect.second = textState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(effectSlot);
         }
         EventRecord.runSideEffect((Producer)effectSlot, composer);
         // lastText becomes a fresh state holding text when the text bits in flags equal exactly
         // 4; otherwise the earlier state is kept.
         int textChanged = (flags & 0xe) == 4 ? 1 : 0;
         Object lastTextSlot = composer.rememberedValue();
         if (textChanged != 0 || lastTextSlot == empty) {
            lastTextSlot = CoroutineUtils.mutableStateOf(text);
            composer.updateRememberedValue(lastTextSlot);
         }
         MutableState lastText = (MutableState)lastTextSlot;
         ImeConfig imeConfig = keyboardConfig.toImeConfig(singleLine);
         boolean multiLine = !singleLine;
         int effectiveMinLines = singleLine ? 1 : minLines;
         int effectiveMaxLines = singleLine ? 1 : maxLines;
         boolean lastTextChanged = composer.changed(lastText);
         Object callbackSlot = composer.rememberedValue();
         // The SyncCallback is rebuilt when composer.changed reports a different lastText,
         // capturing the caller's callback and both states.
         if (lastTextChanged || callbackSlot == empty) {
            SyncCallback callback = new SyncCallback(1);
            callbackSlot = callback;
            callback.first = onValueChange;
            callback.second = textState;
            callback.third = lastText;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(callbackSlot);
         }
         // Unlike RenderBlock, the field receives the merged EditorValue and the SyncCallback
         // instead of the caller's value and callback.
         ByteUtils2.renderField(current, (Action)callbackSlot, modifier, textStyle, currentTransformation, currentOnTextLayout, interactionTracker, multiLine, effectiveMaxLines, effectiveMinLines, imeConfig, keyboardCallbacks, enabled, content, composer,
               flags & 0x380 | flags >> 6 & 0x1c00 | 0x1b6000 | dirty1 << 9 & 0x1c00000, flags >> 15 & 0x380 | 0x36c00);
      } else {
         composer.skipToGroupEnd();
         currentTransformation = transformation;
         currentOnTextLayout = onTextLayout;
      }

      RestartScope handle = composer.endRestartGroup();
      if (handle != null) {
         // Here the restart lambda is built with 1 instead of 0 and its value field holds the
         // String text.
         RestartLambda restart = new RestartLambda(1);
         restart.value = text;
         restart.onValueChange = onValueChange;
         restart.modifier = modifier;
         restart.enabled = enabled;
         restart.textStyle = textStyle;
         restart.keyboardConfig = keyboardConfig;
         restart.keyboardCallbacks = keyboardCallbacks;
         restart.singleLine = singleLine;
         restart.maxLines = maxLines;
         restart.minLines = minLines;
         restart.transformation = currentTransformation;
         restart.onTextLayout = currentOnTextLayout;
         restart.interactionTracker = interactionTracker;
         restart.content = content;
         VarHandle.storeStoreFence();
         handle.block = restart;
      }
   }
}
