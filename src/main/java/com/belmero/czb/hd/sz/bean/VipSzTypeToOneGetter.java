/*
 * Gives the relation declared in VipSzTypeInfo.szTypeToOne access to an entity's szTypeToOne
 * field.
 */
package com.belmero.czb.hd.sz.bean;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

final class VipSzTypeToOneGetter implements ToOneGetter<VipSzType> {

    @Override
    public ToOne<SzType> getToOne(VipSzType entity) {
        return entity.szTypeToOne;
    }
}
