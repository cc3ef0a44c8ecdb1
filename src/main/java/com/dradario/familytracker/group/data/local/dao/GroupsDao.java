package com.dradario.familytracker.group.data.local.dao;

import com.dradario.familytracker.business.groups.data.local.entity.GroupEntity;
import com.dradario.familytracker.diff.ListDiffer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\b'\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H'J\u0016\u0010\u0005\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J\u0014\u0010\n\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\b0\u000bH'J\u000e\u0010\f\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J\u0016\u0010\r\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'J\u0014\u0010\u000e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\t0\b0\u000fH'J\u0014\u0010\u0010\u001a\u00020\u00042\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bJ\u0016\u0010\u0011\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0017J\u0010\u0010\u0012\u001a\u00020\u00042\u0006\u0010\u0013\u001a\u00020\u0014H'J\u0016\u0010\u0015\u001a\u00020\u00062\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bH'\u00a8\u0006\u0016", d2 = {"Lcom/dradario/familytracker/business/groups/data/local/dao/GroupsDao;", "", "()V", "deleteAll", "Lio/reactivex/Completable;", "deleteSynchronous", "", "groups", "", "Lcom/dradario/familytracker/business/groups/data/local/model/GroupEntity;", "getGroups", "Lio/reactivex/Single;", "getGroupsSynchronous", "insert", "observe", "Lio/reactivex/Flowable;", "saveGroups", "saveGroupsSynchronous", "updatePremiumStatus", "isPremium", "", "updateSynchronous", "business-groups_release"}, mv = {1, 1, 16})
public abstract class GroupsDao {
    public abstract Completable deleteAll();

    public abstract void deleteSynchronous(List<GroupEntity> list);

    public abstract Single<List<GroupEntity>> getGroups();

    public abstract List<GroupEntity> getGroupsSynchronous() throws ClassNotFoundException;

    public abstract void insert(List<GroupEntity> list);

    public abstract Flowable<List<GroupEntity>> observe();

    public final Completable saveGroups(List<GroupEntity> list) {
        Intrinsics.checkParameterIsNotNull(list, "groups");
        Completable a = Completable.fromAction(new Action() {
            @Override
            public final void run() throws ClassNotFoundException {
                GroupsDao.this.saveGroupsSynchronous(list);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(a, "Completable.fromAction {\u2026oupsSynchronous(groups) }");
        return a;
    }

    // Syncs the stored groups with the given list, matching entries by group id.
    public void saveGroupsSynchronous(List<GroupEntity> list) throws ClassNotFoundException {
        Intrinsics.checkParameterIsNotNull(list, "groups");

        // Updates a group only when its new state differs from the stored one.
        final class UpdateIfChanged extends Lambda implements Function2 {
            UpdateIfChanged() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((List) o, (List) o1);
                return Unit.INSTANCE;
            }

            public final void invoke(List<GroupEntity> newGroups, List<GroupEntity> oldGroups) {
                Intrinsics.checkParameterIsNotNull(newGroups, "new");
                Intrinsics.checkParameterIsNotNull(oldGroups, "old");
                if (!Intrinsics.areEqual(oldGroups, newGroups)) {
                    GroupsDao.this.updateSynchronous(newGroups);
                }
            }
        }

        final class InsertReference extends FunctionReference implements Function1 {
            InsertReference(GroupsDao dao) {
                super(1, dao);
            }

            public final void invoke(List<GroupEntity> p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((GroupsDao) receiver).insert(p1);
            }

            @Override
            public final String getName() {
                return "insert";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(GroupsDao.class);
            }

            @Override
            public final String getSignature() {
                return "insert(Ljava/util/List;)V";
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        final class DeleteSynchronousReference extends FunctionReference implements Function1 {
            DeleteSynchronousReference(GroupsDao dao) {
                super(1, dao);
            }

            public final void invoke(List<GroupEntity> p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((GroupsDao) receiver).deleteSynchronous(p1);
            }

            @Override
            public final String getName() {
                return "deleteSynchronous";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(GroupsDao.class);
            }

            @Override
            public final String getSignature() {
                return "deleteSynchronous(Ljava/util/List;)V";
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        ListDiffer.diff(getGroupsSynchronous(), list, GroupIdSelector.INSTANCE, new UpdateIfChanged(), new InsertReference(this), new DeleteSynchronousReference(this));
    }

    public abstract void updateSynchronous(List<GroupEntity> list);

    public abstract Completable updatePremiumStatus(boolean isPremium);
}
