package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\b\0\u0018\u00002\u00020\u0001:\u0001\fB\u001b\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\b2\u0006\u0010\u0004\u001a\u00020\u0005H\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00010\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/dradario/custompromos/segments/conditions/CompositeCondition;", "Lcom/dradario/custompromos/compat/modules/Condition;", "conditions", "", "segmentJsonObject", "Lorg/json/JSONObject;", "(Ljava/util/List;Lorg/json/JSONObject;)V", "conditionOperation", "Lcom/dradario/custompromos/segments/conditions/CompositeCondition$ConditionOperation;", "check", "", "parseConditionOperation", "ConditionOperation", "Custom Promos.android"}, mv = {1, 1, 16})
public final class CompositeCondition implements Condition {
    private final List<Condition> conditions;
    private final ConditionOperation conditionOperation;

    @SuppressWarnings("unchecked")
    public CompositeCondition(List<? extends Condition> conditions, JSONObject segmentJsonObject) {
        this.conditions = (List<Condition>) conditions;
        this.conditionOperation = parseConditionOperation(segmentJsonObject);
    }

    @Override
    public boolean check() {
        switch (this.conditionOperation) {
            case AND:
                List<Condition> $this$all$iv = this.conditions;
                if (($this$all$iv instanceof Collection) && $this$all$iv.isEmpty()) {
                    return true;
                }
                for (Condition it : $this$all$iv) {
                    if (!it.check()) {
                        return false;
                    }
                }
                return true;
            case OR:
                List<Condition> $this$any$iv = this.conditions;
                if (($this$any$iv instanceof Collection) && $this$any$iv.isEmpty()) {
                    return false;
                }
                for (Condition it2 : $this$any$iv) {
                    if (it2.check()) {
                        return true;
                    }
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final ConditionOperation parseConditionOperation(JSONObject $this$parseConditionOperation) {
        String it = $this$parseConditionOperation.optString("condition_operation");
        if (it != null) {
            switch (it.hashCode()) {
                case 3555:
                    if (!it.equals("or")) {
                        break;
                    } else {
                        return ConditionOperation.OR;
                    }
                case 96727:
                    if (it.equals("and")) {
                        break;
                    } else {
                        break;
                    }
            }
        }
        return ConditionOperation.AND;
    }

    enum ConditionOperation {
        AND,
        OR
    }
}
