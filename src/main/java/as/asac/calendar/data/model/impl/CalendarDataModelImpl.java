package as.asac.calendar.data.model.impl;

import aQute.bnd.annotation.ProviderType;

import as.asac.calendar.data.model.CalendarData;
import as.asac.calendar.data.model.CalendarDataModel;

import com.liferay.exportimport.kernel.lar.StagedModelType;
import com.liferay.portal.kernel.model.impl.BaseModelImpl;
import com.liferay.portal.kernel.util.PortalUtil;
import com.liferay.portal.kernel.util.StringBundler;

import java.io.Serializable;

import java.sql.Types;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The base model implementation for the CalendarData service.
 *
 * @generated
 */
@ProviderType
public class CalendarDataModelImpl extends BaseModelImpl<CalendarData>
	implements CalendarDataModel {
	public static final Map<String, Integer> TABLE_COLUMNS_MAP =
		new HashMap<String, Integer>();

	static {
		TABLE_COLUMNS_MAP.put("uuid_", Types.VARCHAR);
		TABLE_COLUMNS_MAP.put("calendarDataId", Types.BIGINT);
		TABLE_COLUMNS_MAP.put("groupId", Types.BIGINT);
		TABLE_COLUMNS_MAP.put("companyId", Types.BIGINT);
		TABLE_COLUMNS_MAP.put("createDate", Types.TIMESTAMP);
		TABLE_COLUMNS_MAP.put("modifiedDate", Types.TIMESTAMP);
	}

	public static final String ORDER_BY_JPQL =
		" ORDER BY calendarData.calendarDataId ASC";

	public CalendarDataModelImpl() {
	}

	@Override
	public long getPrimaryKey() {
		return _calendarDataId;
	}

	@Override
	public void setPrimaryKey(long primaryKey) {
		setCalendarDataId(primaryKey);
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		return _calendarDataId;
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		setPrimaryKey(((Long)primaryKeyObj).longValue());
	}

	@Override
	public Class<?> getModelClass() {
		return CalendarData.class;
	}

	@Override
	public String getModelClassName() {
		return CalendarData.class.getName();
	}

	@Override
	public String getUuid() {
		return _uuid;
	}

	@Override
	public void setUuid(String uuid) {
		_uuid = uuid;
	}

	@Override
	public long getCalendarDataId() {
		return _calendarDataId;
	}

	@Override
	public void setCalendarDataId(long calendarDataId) {
		_calendarDataId = calendarDataId;
	}

	@Override
	public long getGroupId() {
		return _groupId;
	}

	@Override
	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	@Override
	public long getCompanyId() {
		return _companyId;
	}

	@Override
	public void setCompanyId(long companyId) {
		_companyId = companyId;
	}

	@Override
	public Date getCreateDate() {
		return _createDate;
	}

	@Override
	public void setCreateDate(Date createDate) {
		_createDate = createDate;
	}

	@Override
	public Date getModifiedDate() {
		return _modifiedDate;
	}

	@Override
	public void setModifiedDate(Date modifiedDate) {
		_modifiedDate = modifiedDate;
	}

	@Override
	public StagedModelType getStagedModelType() {
		return new StagedModelType(
			PortalUtil.getClassNameId(CalendarData.class.getName()));
	}

	@Override
	public boolean isEntityCacheEnabled() {
		return false;
	}

	@Override
	public boolean isFinderCacheEnabled() {
		return false;
	}

	@Override
	public Object clone() {
		CalendarDataImpl calendarDataImpl = new CalendarDataImpl();

		calendarDataImpl.setUuid(getUuid());
		calendarDataImpl.setCalendarDataId(getCalendarDataId());
		calendarDataImpl.setGroupId(getGroupId());
		calendarDataImpl.setCompanyId(getCompanyId());
		calendarDataImpl.setCreateDate(getCreateDate());
		calendarDataImpl.setModifiedDate(getModifiedDate());

		return calendarDataImpl;
	}

	@Override
	public int compareTo(CalendarData calendarData) {
		long primaryKey = calendarData.getPrimaryKey();

		if (getPrimaryKey() < primaryKey) {
			return -1;
		}
		else if (getPrimaryKey() > primaryKey) {
			return 1;
		}
		else {
			return 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof CalendarData)) {
			return false;
		}

		CalendarData calendarData = (CalendarData)obj;

		return getPrimaryKey() == calendarData.getPrimaryKey();
	}

	@Override
	public int hashCode() {
		return (int)getPrimaryKey();
	}

	@Override
	public String toXmlString() {
		StringBundler sb = new StringBundler(34);

		sb.append("<model><model-name>");
		sb.append(getModelClassName());
		sb.append("</model-name>");

		_appendColumn(sb, "uuid", getUuid());
		_appendColumn(sb, "calendarDataId", getCalendarDataId());
		_appendColumn(sb, "groupId", getGroupId());
		_appendColumn(sb, "companyId", getCompanyId());
		_appendColumn(sb, "createDate", getCreateDate());
		_appendColumn(sb, "modifiedDate", getModifiedDate());

		sb.append("</model>");

		return sb.toString();
	}

	private void _appendColumn(StringBundler sb, String name, Object value) {
		sb.append("<column><column-name>");
		sb.append(name);
		sb.append("</column-name><column-value><![CDATA[");
		sb.append(String.valueOf(value));
		sb.append("]]></column-value></column>");
	}

	private long _calendarDataId;
	private long _companyId;
	private Date _createDate;
	private long _groupId;
	private Date _modifiedDate;
	private String _uuid;

}
