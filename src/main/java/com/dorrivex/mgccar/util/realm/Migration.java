/*
 * Upgrades a stored Realm database schema one version at a time, up to version 5, through the
 * dynamic schema API. Each if block handles one version and then increments oldVersion. A database
 * at version 0 therefore runs every block in order, while one at version 3 runs only the last two.
 * The blocks must stay in ascending order, and each one must leave the schema exactly as the next
 * block expects.
 */
package com.dorrivex.mgccar.util.realm;

import android.util.Log;

import com.dorrivex.mgccar.model.ApplyMaterialBean;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DataBean;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.PigeonholeMaterialBean;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.RequestpayoutMaterialBean;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    /**
     * Equals the value oldVersion reaches after the last block; adding a step means adding a block
     * for 5 and raising this to 6.
     */
    public static final int REALM_VERSION_CODE = 5;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every step edits the stored schema through this object, and each table is looked up or
        // created by the simple name of its model class.
        RealmSchema schema = realm.getSchema();

        // Logs both versions at error level under a fixed tag on every migration run.
        Log.e("testtest", " ====oldVersion === " + oldVersion + "  =====newVersion=====" + newVersion);

        // Version 0 to 1 adds the three region tables, each keyed by an int id; city and district
        // rows hold their parent ids as plain int fields, not as links.
        if (oldVersion == 0) {
            oldVersion++;
            RealmObjectSchema provinceSchema = schema.create(ProvinceEntity.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("start", String.class);

            RealmObjectSchema citySchema = schema.create(CityEntity.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("provinceId", int.class)
                    .addField("name", String.class);

            RealmObjectSchema districtSchema= schema.create(DistrictEntity.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("provinceId", int.class)
                    .addField("cityId", int.class)
                    .addField("name", String.class);

        }

        // Version 1 to 2 changes nothing in the schema, but it must still bump the counter so that
        // version 1 databases reach the later steps.
        if (oldVersion == 1) {
            oldVersion++;
        }

        if (oldVersion == 2) {
            oldVersion++;
            // The three material tables are created first, with identical fields, because the
            // policy table below links to them as lists and schema.get must find them at that
            // point.
            RealmObjectSchema applayMaterialSchema = schema.create(ApplyMaterialBean.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("is_must", int.class)
                    .addField("name", String.class)
                    .addField("parent_id", int.class)
                    .addField("parent_name", String.class);

            RealmObjectSchema pigeonholeMaterialSchema = schema.create(PigeonholeMaterialBean.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("is_must", int.class)
                    .addField("name", String.class)
                    .addField("parent_id", int.class)
                    .addField("parent_name", String.class);

            RealmObjectSchema requestpayoutMaterialSchema = schema.create(RequestpayoutMaterialBean.class.getSimpleName())
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("is_must", int.class)
                    .addField("name", String.class)
                    .addField("parent_id", int.class)
                    .addField("parent_name", String.class);

            // Created before DataBean, because DataBean's policy_list field points to this schema.
            RealmObjectSchema policyListSchema = schema.create(PolicyListBean.class.getSimpleName())
                    .addField("product_policy_id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("product_id", int.class)
                    .addField("car_type", int.class)
                    .addField("downpayment_type", int.class)
                    .addField("downpayment_value", String.class)
                    .addField("financeamount_end", double.class)
                    .addField("financeamount_start", double.class)
                    .addField("interest_rate", String.class)
                    .addField("organization_id", int.class)
                    .addField("organization_logo", String.class)
                    .addField("product_name", String.class)
                    .addField("organization_name", String.class)
                    .addField("status", int.class)
                    .addField("term", String.class)
                    .addRealmListField("apply_material", schema.get(ApplyMaterialBean.class.getSimpleName()))
                    .addRealmListField("pigeonhole_material", schema.get(PigeonholeMaterialBean.class.getSimpleName()))
                    .addRealmListField("requestpayout_material", schema.get(RequestpayoutMaterialBean.class.getSimpleName()));

            RealmObjectSchema dataSchema = schema.create(DataBean.class.getSimpleName())
                    .addField("product_id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("organization_id", int.class)
                    .addField("organization_logo", String.class)
                    .addField("organization_name", String.class)
                    .addField("product_name", String.class)
                    .addField("status", int.class)
                    .addRealmListField("policy_list", schema.get(PolicyListBean.class.getSimpleName()));

            // Attachment is fetched rather than created, so it must already exist when this step
            // runs; existing rows get default values for the three added fields.
            RealmObjectSchema attachmentSchema = schema.get(Attachment.class.getSimpleName())
                    .addField("objectId", int.class)
                    .addField("objectName", String.class)
                    .addField("materialType", int.class);

        }

        // Version 3 to 4 drops the primary key of PigeonholeMaterialBean, so its id column no
        // longer has to be unique.
        if (oldVersion == 3) {
            oldVersion++;
            RealmObjectSchema attachmentSchema = schema.get(PigeonholeMaterialBean.class.getSimpleName())
                    .removePrimaryKey();
        }

        // Version 4 to 5 adds uploadType to Attachment; this is the step that reaches
        // REALM_VERSION_CODE.
        if (oldVersion == 4) {
            oldVersion++;
            RealmObjectSchema attachmentSchema = schema.get(Attachment.class.getSimpleName())
                    .addField("uploadType", int.class);
        }

    }
}
