package as.asac.calendar.data.model;

import aQute.bnd.annotation.ProviderType;

import com.liferay.portal.kernel.model.BaseModel;
import com.liferay.portal.kernel.model.StagedModel;

import java.util.Date;

/**
 * The base model interface for the CalendarData service.
 *
 * @generated
 */
@ProviderType
public interface CalendarDataModel
	extends BaseModel<CalendarData>, StagedModel {

	public long getPrimaryKey();

	public void setPrimaryKey(long primaryKey);

	@Override
	public String getUuid();

	@Override
	public void setUuid(String uuid);

	public long getCalendarDataId();

	public void setCalendarDataId(long calendarDataId);

	public long getGroupId();

	public void setGroupId(long groupId);

	@Override
	public long getCompanyId();

	@Override
	public void setCompanyId(long companyId);

	@Override
	public Date getCreateDate();

	@Override
	public void setCreateDate(Date createDate);

	@Override
	public Date getModifiedDate();

	@Override
	public void setModifiedDate(Date modifiedDate);

}
