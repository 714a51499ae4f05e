/*
 * Routes each persistence request from the Realm runtime to the proxy class for one of eleven
 * model types: column info, proxy creation, copy-in, insert, insert-or-update, JSON import and
 * unmanaged copies. Each method resolves a model class, either passed in or taken from the object,
 * then walks an equals-based if/else chain whose arms call the matching static method on that
 * model's proxy. An unmatched class ends in the exception built by getMissingProxyClassException.
 * Objects that are already proxies are mapped back to their model class through getSuperclass
 * before matching. The only lasting state is the fixed set of model classes, while newInstance
 * fills the shared BaseRealm object context only for the length of one call.
 */
package io.realm;

import android.util.JsonReader;

import com.dorrivex.mgccar.model.ApplyMaterialBean;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DataBean;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.PigeonholeMaterialBean;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.RequestpayoutMaterialBean;
import com.dorrivex.mgccar.model.SeriesCarItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class MyModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator answers for; it is filled once in the static block
     * and wrapped read-only, so getModelClasses can hand out the same instance without copying and
     * a caller's add or remove throws UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet(11) rounds its table to 16 buckets with a resize threshold of 12 at the default
        // 0.75 load factor, so the 11 entries below fit without rehashing; adding a model means
        // adding it here, to the schema map and to every if/else chain, or calls for it fall
        // through to getMissingProxyClassException.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(11);
        // Insertion order carries no meaning because HashSet does not keep it; callers iterating
        // getModelClasses get whatever order the hash layout gives.
        modelClasses.add(PolicyListBean.class);
        modelClasses.add(DataBean.class);
        modelClasses.add(BrandCarItem.class);
        modelClasses.add(PigeonholeMaterialBean.class);
        modelClasses.add(Attachment.class);
        modelClasses.add(DistrictEntity.class);
        modelClasses.add(SeriesCarItem.class);
        modelClasses.add(ApplyMaterialBean.class);
        modelClasses.add(RequestpayoutMaterialBean.class);
        modelClasses.add(ProvinceEntity.class);
        modelClasses.add(CityEntity.class);
        // Wrapping only after all adds keeps the mutable modelClasses local to this block; only
        // the read-only view escapes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call that pairs every model class with the schema description its
     * proxy reports; its keys are the same eleven classes as MODEL_CLASSES, so the two lists must
     * be kept in step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the set above; each put below uses a distinct key, so no entry overwrites
        // another and the map ends with eleven entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(11);
        infoMap.put(PolicyListBean.class, com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DataBean.class, com_dorrivex_mgccar_model_DataBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BrandCarItem.class, com_dorrivex_mgccar_model_BrandCarItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PigeonholeMaterialBean.class, com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Attachment.class, com_dorrivex_mgccar_model_AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DistrictEntity.class, com_dorrivex_mgccar_model_DistrictEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SeriesCarItem.class, com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApplyMaterialBean.class, com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RequestpayoutMaterialBean.class, com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProvinceEntity.class, com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CityEntity.class, com_dorrivex_mgccar_model_CityEntityRealmProxy.getExpectedObjectSchemaInfo());
        // The map is a plain mutable HashMap owned by this call, so a caller changing it affects
        // no later call.
        return infoMap;
    }

    /**
     * Returns the column information for one model class by passing the schema info to that
     * proxy's own createColumnInfo; nothing is cached here, so each call builds a new result.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any matching, so whatever it rejects never reaches the chain; a
        // class it lets through but that is not one of the eleven reaches the final else.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class selects an arm; a proxy class
        // itself falls to the final else. Each class appears once, so the order of the arms does
        // not change results.
        if (clazz.equals(PolicyListBean.class)) {
            return com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DataBean.class)) {
            return com_dorrivex_mgccar_model_DataBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BrandCarItem.class)) {
            return com_dorrivex_mgccar_model_BrandCarItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            return com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Attachment.class)) {
            return com_dorrivex_mgccar_model_AttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DistrictEntity.class)) {
            return com_dorrivex_mgccar_model_DistrictEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeriesCarItem.class)) {
            return com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            return com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            return com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProvinceEntity.class)) {
            return com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CityEntity.class)) {
            return com_dorrivex_mgccar_model_CityEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException returns the exception object rather than throwing it,
            // which is why the throw keyword is needed here and in every other chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its unqualified name as a string literal rather than calling
     * Class.getSimpleName; renaming a model class through its class literal leaves the old string
     * here unless it is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same checkClass-then-match order as createColumnInfo, so a rejected class never produces
        // a name.
        checkClass(clazz);

        if (clazz.equals(PolicyListBean.class)) {
            return "PolicyListBean";
        } else if (clazz.equals(DataBean.class)) {
            return "DataBean";
        } else if (clazz.equals(BrandCarItem.class)) {
            return "BrandCarItem";
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            return "PigeonholeMaterialBean";
        } else if (clazz.equals(Attachment.class)) {
            return "Attachment";
        } else if (clazz.equals(DistrictEntity.class)) {
            return "DistrictEntity";
        } else if (clazz.equals(SeriesCarItem.class)) {
            return "SeriesCarItem";
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            return "ApplyMaterialBean";
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            return "RequestpayoutMaterialBean";
        } else if (clazz.equals(ProvinceEntity.class)) {
            return "ProvinceEntity";
        } else if (clazz.equals(CityEntity.class)) {
            return "CityEntity";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy for one row of the given model class. The Realm, row, column info,
     * default-value flag and excluded field names are placed in the object context before the
     * proxy constructor runs, and the context is cleared in the finally block.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and reused in both the try and the finally, so set and clear act on the
        // same context object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm while the arguments are
            // evaluated; a wrong type throws ClassCastException before set runs, and the finally
            // still calls clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass comes after set, so even a rejected class passes through the finally
            // block and leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(PolicyListBean.class)) {
                // clazz.cast returns the new proxy typed as E and checks at run time that it is
                // assignable to the requested class; a mismatch would throw ClassCastException and
                // still clear the context.
                return clazz.cast(new com_dorrivex_mgccar_model_PolicyListBeanRealmProxy());
            } else if (clazz.equals(DataBean.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_DataBeanRealmProxy());
            } else if (clazz.equals(BrandCarItem.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_BrandCarItemRealmProxy());
            } else if (clazz.equals(PigeonholeMaterialBean.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy());
            } else if (clazz.equals(Attachment.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_AttachmentRealmProxy());
            } else if (clazz.equals(DistrictEntity.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_DistrictEntityRealmProxy());
            } else if (clazz.equals(SeriesCarItem.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_SeriesCarItemRealmProxy());
            } else if (clazz.equals(ApplyMaterialBean.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy());
            } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy());
            } else if (clazz.equals(ProvinceEntity.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_ProvinceEntityRealmProxy());
            } else if (clazz.equals(CityEntity.class)) {
                return clazz.cast(new com_dorrivex_mgccar_model_CityEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing must stay in finally: moved into the try, an exception from the constructor
            // or the chain would leave this call's row and column info in the context for the next
            // object created through it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static block; the same instance comes back on
     * every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the Realm through its proxy's copyOrUpdate, passing the update flag,
     * the caller's cache and the import flags through unchanged, with that class's column info
     * read from the Realm's schema.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class line above maps a proxy to its model: a managed CityEntity is a CityEntity
        // proxy whose direct superclass is CityEntity, so the CityEntity arm is taken; an
        // unmanaged CityEntity is no RealmObjectProxy, so getClass already gives CityEntity. A
        // null obj fails there, since instanceof is false and getClass throws
        // NullPointerException.
        if (clazz.equals(PolicyListBean.class)) {
            // getColumnInfo returns the general ColumnInfo type; the cast to this proxy's own
            // column info class is needed because the proxy's copyOrUpdate takes that narrower
            // type.
            com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.PolicyListBeanColumnInfo columnInfo = (com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.PolicyListBeanColumnInfo) realm.getSchema().getColumnInfo(PolicyListBean.class);
            return clazz.cast(com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.copyOrUpdate(realm, columnInfo, (PolicyListBean) obj, update, cache, flags));
        } else if (clazz.equals(DataBean.class)) {
            com_dorrivex_mgccar_model_DataBeanRealmProxy.DataBeanColumnInfo columnInfo = (com_dorrivex_mgccar_model_DataBeanRealmProxy.DataBeanColumnInfo) realm.getSchema().getColumnInfo(DataBean.class);
            return clazz.cast(com_dorrivex_mgccar_model_DataBeanRealmProxy.copyOrUpdate(realm, columnInfo, (DataBean) obj, update, cache, flags));
        } else if (clazz.equals(BrandCarItem.class)) {
            com_dorrivex_mgccar_model_BrandCarItemRealmProxy.BrandCarItemColumnInfo columnInfo = (com_dorrivex_mgccar_model_BrandCarItemRealmProxy.BrandCarItemColumnInfo) realm.getSchema().getColumnInfo(BrandCarItem.class);
            return clazz.cast(com_dorrivex_mgccar_model_BrandCarItemRealmProxy.copyOrUpdate(realm, columnInfo, (BrandCarItem) obj, update, cache, flags));
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.PigeonholeMaterialBeanColumnInfo columnInfo = (com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.PigeonholeMaterialBeanColumnInfo) realm.getSchema().getColumnInfo(PigeonholeMaterialBean.class);
            return clazz.cast(com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.copyOrUpdate(realm, columnInfo, (PigeonholeMaterialBean) obj, update, cache, flags));
        } else if (clazz.equals(Attachment.class)) {
            com_dorrivex_mgccar_model_AttachmentRealmProxy.AttachmentColumnInfo columnInfo = (com_dorrivex_mgccar_model_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class);
            return clazz.cast(com_dorrivex_mgccar_model_AttachmentRealmProxy.copyOrUpdate(realm, columnInfo, (Attachment) obj, update, cache, flags));
        } else if (clazz.equals(DistrictEntity.class)) {
            com_dorrivex_mgccar_model_DistrictEntityRealmProxy.DistrictEntityColumnInfo columnInfo = (com_dorrivex_mgccar_model_DistrictEntityRealmProxy.DistrictEntityColumnInfo) realm.getSchema().getColumnInfo(DistrictEntity.class);
            return clazz.cast(com_dorrivex_mgccar_model_DistrictEntityRealmProxy.copyOrUpdate(realm, columnInfo, (DistrictEntity) obj, update, cache, flags));
        } else if (clazz.equals(SeriesCarItem.class)) {
            com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.SeriesCarItemColumnInfo columnInfo = (com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.SeriesCarItemColumnInfo) realm.getSchema().getColumnInfo(SeriesCarItem.class);
            return clazz.cast(com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.copyOrUpdate(realm, columnInfo, (SeriesCarItem) obj, update, cache, flags));
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.ApplyMaterialBeanColumnInfo columnInfo = (com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.ApplyMaterialBeanColumnInfo) realm.getSchema().getColumnInfo(ApplyMaterialBean.class);
            return clazz.cast(com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.copyOrUpdate(realm, columnInfo, (ApplyMaterialBean) obj, update, cache, flags));
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.RequestpayoutMaterialBeanColumnInfo columnInfo = (com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.RequestpayoutMaterialBeanColumnInfo) realm.getSchema().getColumnInfo(RequestpayoutMaterialBean.class);
            return clazz.cast(com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.copyOrUpdate(realm, columnInfo, (RequestpayoutMaterialBean) obj, update, cache, flags));
        } else if (clazz.equals(ProvinceEntity.class)) {
            com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.ProvinceEntityColumnInfo columnInfo = (com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.ProvinceEntityColumnInfo) realm.getSchema().getColumnInfo(ProvinceEntity.class);
            return clazz.cast(com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.copyOrUpdate(realm, columnInfo, (ProvinceEntity) obj, update, cache, flags));
        } else if (clazz.equals(CityEntity.class)) {
            com_dorrivex_mgccar_model_CityEntityRealmProxy.CityEntityColumnInfo columnInfo = (com_dorrivex_mgccar_model_CityEntityRealmProxy.CityEntityColumnInfo) realm.getSchema().getColumnInfo(CityEntity.class);
            return clazz.cast(com_dorrivex_mgccar_model_CityEntityRealmProxy.copyOrUpdate(realm, columnInfo, (CityEntity) obj, update, cache, flags));
        } else {
            // Unlike the methods that take a clazz argument, this one calls no checkClass, so an
            // unknown class is reported only by this else.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the Realm through its proxy's insert and returns nothing; the
     * caller's cache map from objects to long values is passed along unchanged and shared with any
     * other insert call that receives the same map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The class is resolved exactly as in copyOrUpdate, so proxy and unmanaged instances of
        // the same model take the same arm.
        if (clazz.equals(PolicyListBean.class)) {
            com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.insert(realm, (PolicyListBean) object, cache);
        } else if (clazz.equals(DataBean.class)) {
            com_dorrivex_mgccar_model_DataBeanRealmProxy.insert(realm, (DataBean) object, cache);
        } else if (clazz.equals(BrandCarItem.class)) {
            com_dorrivex_mgccar_model_BrandCarItemRealmProxy.insert(realm, (BrandCarItem) object, cache);
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.insert(realm, (PigeonholeMaterialBean) object, cache);
        } else if (clazz.equals(Attachment.class)) {
            com_dorrivex_mgccar_model_AttachmentRealmProxy.insert(realm, (Attachment) object, cache);
        } else if (clazz.equals(DistrictEntity.class)) {
            com_dorrivex_mgccar_model_DistrictEntityRealmProxy.insert(realm, (DistrictEntity) object, cache);
        } else if (clazz.equals(SeriesCarItem.class)) {
            com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.insert(realm, (SeriesCarItem) object, cache);
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.insert(realm, (ApplyMaterialBean) object, cache);
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.insert(realm, (RequestpayoutMaterialBean) object, cache);
        } else if (clazz.equals(ProvinceEntity.class)) {
            com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.insert(realm, (ProvinceEntity) object, cache);
        } else if (clazz.equals(CityEntity.class)) {
            com_dorrivex_mgccar_model_CityEntityRealmProxy.insert(realm, (CityEntity) object, cache);
        } else {
            // Reached for any object whose resolved class is not one of the eleven models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection: the first element goes to its proxy's single-object insert, then
     * the same iterator, now past that element, goes to that proxy's iterator-based insert. The
     * class of the first element alone picks the proxy for every remaining element; later elements
     * are not checked here. An empty collection creates the cache and returns without writing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache per call, sized to the collection, is shared by the first insert and the
        // iterator-based insert, so both halves of the batch use one map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Dispatch for the first element; clazz here also decides the second chain below.
            if (clazz.equals(PolicyListBean.class)) {
                com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.insert(realm, (PolicyListBean) object, cache);
            } else if (clazz.equals(DataBean.class)) {
                com_dorrivex_mgccar_model_DataBeanRealmProxy.insert(realm, (DataBean) object, cache);
            } else if (clazz.equals(BrandCarItem.class)) {
                com_dorrivex_mgccar_model_BrandCarItemRealmProxy.insert(realm, (BrandCarItem) object, cache);
            } else if (clazz.equals(PigeonholeMaterialBean.class)) {
                com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.insert(realm, (PigeonholeMaterialBean) object, cache);
            } else if (clazz.equals(Attachment.class)) {
                com_dorrivex_mgccar_model_AttachmentRealmProxy.insert(realm, (Attachment) object, cache);
            } else if (clazz.equals(DistrictEntity.class)) {
                com_dorrivex_mgccar_model_DistrictEntityRealmProxy.insert(realm, (DistrictEntity) object, cache);
            } else if (clazz.equals(SeriesCarItem.class)) {
                com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.insert(realm, (SeriesCarItem) object, cache);
            } else if (clazz.equals(ApplyMaterialBean.class)) {
                com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.insert(realm, (ApplyMaterialBean) object, cache);
            } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
                com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.insert(realm, (RequestpayoutMaterialBean) object, cache);
            } else if (clazz.equals(ProvinceEntity.class)) {
                com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.insert(realm, (ProvinceEntity) object, cache);
            } else if (clazz.equals(CityEntity.class)) {
                com_dorrivex_mgccar_model_CityEntityRealmProxy.insert(realm, (CityEntity) object, cache);
            } else {
                // An unknown first element throws before anything is written through the iterator.
                throw getMissingProxyClassException(clazz);
            }
            // Example: for three CityEntity objects, the first is inserted above, hasNext is true,
            // and the CityEntity proxy's iterator insert receives the iterator positioned at the
            // second element; for a one-element collection hasNext is false and no second call is
            // made.
            if (iterator.hasNext()) {
                // This chain repeats the arms of the first one with the same clazz, so a new model
                // must be added to both chains.
                if (clazz.equals(PolicyListBean.class)) {
                    com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DataBean.class)) {
                    com_dorrivex_mgccar_model_DataBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BrandCarItem.class)) {
                    com_dorrivex_mgccar_model_BrandCarItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PigeonholeMaterialBean.class)) {
                    com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Attachment.class)) {
                    com_dorrivex_mgccar_model_AttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DistrictEntity.class)) {
                    com_dorrivex_mgccar_model_DistrictEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeriesCarItem.class)) {
                    com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApplyMaterialBean.class)) {
                    com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
                    com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProvinceEntity.class)) {
                    com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CityEntity.class)) {
                    com_dorrivex_mgccar_model_CityEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reached only if the two chains list different classes, since clazz already
                    // matched an arm above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same resolution and routing as the single-object insert, but calls the proxy's
     * insertOrUpdate; what counts as an update is decided inside each proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A null obj throws NullPointerException in the class resolution above, before any proxy
        // is called.
        if (clazz.equals(PolicyListBean.class)) {
            com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.insertOrUpdate(realm, (PolicyListBean) obj, cache);
        } else if (clazz.equals(DataBean.class)) {
            com_dorrivex_mgccar_model_DataBeanRealmProxy.insertOrUpdate(realm, (DataBean) obj, cache);
        } else if (clazz.equals(BrandCarItem.class)) {
            com_dorrivex_mgccar_model_BrandCarItemRealmProxy.insertOrUpdate(realm, (BrandCarItem) obj, cache);
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.insertOrUpdate(realm, (PigeonholeMaterialBean) obj, cache);
        } else if (clazz.equals(Attachment.class)) {
            com_dorrivex_mgccar_model_AttachmentRealmProxy.insertOrUpdate(realm, (Attachment) obj, cache);
        } else if (clazz.equals(DistrictEntity.class)) {
            com_dorrivex_mgccar_model_DistrictEntityRealmProxy.insertOrUpdate(realm, (DistrictEntity) obj, cache);
        } else if (clazz.equals(SeriesCarItem.class)) {
            com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.insertOrUpdate(realm, (SeriesCarItem) obj, cache);
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.insertOrUpdate(realm, (ApplyMaterialBean) obj, cache);
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.insertOrUpdate(realm, (RequestpayoutMaterialBean) obj, cache);
        } else if (clazz.equals(ProvinceEntity.class)) {
            com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.insertOrUpdate(realm, (ProvinceEntity) obj, cache);
        } else if (clazz.equals(CityEntity.class)) {
            com_dorrivex_mgccar_model_CityEntityRealmProxy.insertOrUpdate(realm, (CityEntity) obj, cache);
        } else {
            // Reached for any resolved class outside the eleven models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk form of insertOrUpdate with the same first-element routing as the bulk insert: the
     * first element picks the proxy and is written alone, then the rest of the iterator goes to
     * that proxy's iterator form.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache for each call, so entries never carry over between two bulk calls;
        // objects.size() is read once and used only for the initial capacity.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Dispatch for the first element, whose class decides the second chain too.
            if (clazz.equals(PolicyListBean.class)) {
                com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.insertOrUpdate(realm, (PolicyListBean) object, cache);
            } else if (clazz.equals(DataBean.class)) {
                com_dorrivex_mgccar_model_DataBeanRealmProxy.insertOrUpdate(realm, (DataBean) object, cache);
            } else if (clazz.equals(BrandCarItem.class)) {
                com_dorrivex_mgccar_model_BrandCarItemRealmProxy.insertOrUpdate(realm, (BrandCarItem) object, cache);
            } else if (clazz.equals(PigeonholeMaterialBean.class)) {
                com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.insertOrUpdate(realm, (PigeonholeMaterialBean) object, cache);
            } else if (clazz.equals(Attachment.class)) {
                com_dorrivex_mgccar_model_AttachmentRealmProxy.insertOrUpdate(realm, (Attachment) object, cache);
            } else if (clazz.equals(DistrictEntity.class)) {
                com_dorrivex_mgccar_model_DistrictEntityRealmProxy.insertOrUpdate(realm, (DistrictEntity) object, cache);
            } else if (clazz.equals(SeriesCarItem.class)) {
                com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.insertOrUpdate(realm, (SeriesCarItem) object, cache);
            } else if (clazz.equals(ApplyMaterialBean.class)) {
                com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.insertOrUpdate(realm, (ApplyMaterialBean) object, cache);
            } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
                com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.insertOrUpdate(realm, (RequestpayoutMaterialBean) object, cache);
            } else if (clazz.equals(ProvinceEntity.class)) {
                com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.insertOrUpdate(realm, (ProvinceEntity) object, cache);
            } else if (clazz.equals(CityEntity.class)) {
                com_dorrivex_mgccar_model_CityEntityRealmProxy.insertOrUpdate(realm, (CityEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With two or more elements the iterator form also runs; with exactly one element the
            // call above is the only write.
            if (iterator.hasNext()) {
                // The second chain must list the same classes as the first, or a model accepted
                // above would throw here after its first element was already written.
                if (clazz.equals(PolicyListBean.class)) {
                    com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataBean.class)) {
                    com_dorrivex_mgccar_model_DataBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BrandCarItem.class)) {
                    com_dorrivex_mgccar_model_BrandCarItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PigeonholeMaterialBean.class)) {
                    com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Attachment.class)) {
                    com_dorrivex_mgccar_model_AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DistrictEntity.class)) {
                    com_dorrivex_mgccar_model_DistrictEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeriesCarItem.class)) {
                    com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ApplyMaterialBean.class)) {
                    com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
                    com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProvinceEntity.class)) {
                    com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CityEntity.class)) {
                    com_dorrivex_mgccar_model_CityEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the requested class from a parsed JSON object through the
     * proxy's createOrUpdateUsingJsonObject with the update flag; a JSONException from the proxy
     * passes straight to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // clazz comes from the caller rather than from an object, so no getSuperclass step is
        // needed, only checkClass before matching.
        checkClass(clazz);

        if (clazz.equals(PolicyListBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_DataBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BrandCarItem.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_BrandCarItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DistrictEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_DistrictEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeriesCarItem.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProvinceEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CityEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_CityEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for a class that passed checkClass but is not one of the eleven models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from the streaming reader through the proxy's
     * createUsingJsonStream; this path has no update flag, and an IOException from reading passes
     * straight to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before the reader is touched, so a rejected class leaves the reader where it
        // was.
        checkClass(clazz);

        if (clazz.equals(PolicyListBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DataBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_DataBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BrandCarItem.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_BrandCarItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_AttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DistrictEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_DistrictEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeriesCarItem.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProvinceEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CityEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_CityEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached before any proxy reads from the reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a stored object through its proxy's createDetachedCopy,
     * forwarding maxDepth and the caller's cache unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class comes from getSuperclass without the RealmObjectProxy test used by the other
        // methods, so the argument is expected to be a proxy whose direct superclass is the model.
        if (clazz.equals(PolicyListBean.class)) {
            // The literal 0 is the depth given for the top-level object; maxDepth is forwarded as
            // received, so the proxy gets both bounds for the copy.
            return clazz.cast(com_dorrivex_mgccar_model_PolicyListBeanRealmProxy.createDetachedCopy((PolicyListBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DataBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_DataBeanRealmProxy.createDetachedCopy((DataBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BrandCarItem.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_BrandCarItemRealmProxy.createDetachedCopy((BrandCarItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PigeonholeMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_PigeonholeMaterialBeanRealmProxy.createDetachedCopy((PigeonholeMaterialBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_AttachmentRealmProxy.createDetachedCopy((Attachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DistrictEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_DistrictEntityRealmProxy.createDetachedCopy((DistrictEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeriesCarItem.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_SeriesCarItemRealmProxy.createDetachedCopy((SeriesCarItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplyMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_ApplyMaterialBeanRealmProxy.createDetachedCopy((ApplyMaterialBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RequestpayoutMaterialBean.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_RequestpayoutMaterialBeanRealmProxy.createDetachedCopy((RequestpayoutMaterialBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProvinceEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_ProvinceEntityRealmProxy.createDetachedCopy((ProvinceEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CityEntity.class)) {
            return clazz.cast(com_dorrivex_mgccar_model_CityEntityRealmProxy.createDetachedCopy((CityEntity) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass of realmObject is not one of the eleven models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true unconditionally; the answer depends on no model class, argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
