package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.system.EmptyStringKt;

import java.util.Iterator;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\u0011\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0002H\u0096\u0002\u00a8\u0006\u0006"},
        d2 = {"Lcom/dradario/familytracker/common/business/usecase/GetUserInitialsUseCase;", "Lkotlin/Function1;", "", "()V", "invoke", "name", "common-business_release"}
)
public final class GetUserInitialsUseCase implements Function1<String, String> {

    @Override
    public String invoke(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Splits on spaces, skips empty parts and keeps at most two
        Sequence words = SequencesKt.take(SequencesKt.filter(CollectionsKt.asSequence(StringsKt.split(name, new String[]{" "}, false, 0)), NonEmptyFilter.INSTANCE), 2);
        StringBuilder initials = new StringBuilder();
        initials.append(EmptyStringKt.empty(StringCompanionObject.INSTANCE));
        Iterator iterator = words.iterator();

        while (iterator.hasNext()) {
            char firstChar = ((String) iterator.next()).charAt(0);
            initials.append(Character.toUpperCase(firstChar));
        }

        return initials.toString();
    }
}
