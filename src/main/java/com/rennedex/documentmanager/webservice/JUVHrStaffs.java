/*
 * Maps one staff record between a ksoap2 SOAP payload and plain public fields, in both directions.
 * On input, loadFromSoap walks each property of a SoapObject and hands it to loadProperty.
 * loadProperty matches the property name to a field and converts SoapPrimitive text into a String,
 * Integer, Long, Double, BigDecimal or Date. On output, ksoap2 reads getPropertyCount, then calls
 * getPropertyInfo and getProperty with the same index, so the index-to-name table and the
 * index-to-value table must stay in step. Null strings and null dates go out as SoapPrimitive
 * markers, and equality and hashing rest on staffCode alone.
 */
package com.rennedex.documentmanager.webservice;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Implements KvmSerializable so a ksoap2 envelope can read the object property by property through
 * an index, and extends AttributeContainer, the same base type loadFromSoap expects of its
 * incoming node.
 */
public class JUVHrStaffs extends AttributeContainer implements KvmSerializable {

    /**
     * Holds whatever node loadFromSoap last received, for getOriginalXmlSource. Being transient,
     * it is left out when this object goes through Java serialization and reads back as null
     * afterwards.
     */
    private transient Object __source;
    /**
     * String fields start as null, and getProperty turns a null string into
     * SoapPrimitive.NullSkip, so ksoap2 leaves that element out of the outgoing message instead of
     * sending it empty.
     */
    public String accountNumber;

    public String actualAddress;

    public String bankCode;

    public String birthPlace;

    public String birthProvince;

    /**
     * Date fields are parsed from text by JUVHelper.ConvertFromWebService on input and formatted
     * with JUVHelper.getDateTimeFormat on output. When null, birthday, lastChangeSalary and
     * endTime go out as a nil element, while startDate, contractDate, vacation_date and changeDate
     * are left out.
     */
    public Date birthday;

    public Date changeDate;

    public Date contractDate;

    public String degree;

    public String email;

    public Date endTime;

    public String fieldDegree;

    public String firstName;

    public String fullName;

    public String idCard;

    public Date lastChangeSalary;

    public String lastName;

    public String nationality;

    public String old_position_description;

    public String old_step_description;

    public String old_unit_description;

    public String origin;

    public String originProvince;

    /**
     * Kept as text, while the neighbouring overtime_hour is a BigDecimal, so whatever month format
     * the service sends passes through loadProperty and getProperty unchanged.
     */
    public String overtime_month;

    public String phone;

    public String positionDescription;

    public String positionName;

    public String positionNamePrev;

    public String province;

    public String provinceCode;

    /**
     * Carried as a String in both directions, unlike rankOrderPrev, which is an Integer. Text such
     * as "A1" is kept here as is, but the same text sent as rankOrderPrev would fail
     * Integer.parseInt.
     */
    public String rankOrder;

    public String reasonEnd;

    public String remark;

    public String sex;

    public String staffCode;

    public Date startDate;

    public String unitCode;

    public String unitName;

    public String unitNamePrev;

    /**
     * The only date field whose name uses underscores, but it is handled exactly like startDate:
     * parsed by JUVHelper on input and skipped on output when null.
     */
    public Date vacation_date;
    /**
     * Boxed numeric fields start at 0 rather than null. getProperty returns them without a null
     * check, so it sends 0 for any value never received. An absent or nil incoming property leaves
     * the 0 in place, because loadProperty only assigns non-null values.
     */
    public Integer unitId = 0;
    public Integer positionId = 0;
    public Integer stepId = 0;
    public Integer stepIdPrev = 0;
    public Integer positionIdPrev = 0;
    public Integer salary = 0;
    public Integer salaryPrev = 0;
    public Integer status = 0;
    public Integer unitIdPrev = 0;
    public Integer rankOrderPrev = 0;
    public Integer contractType = 0;
    public Integer signType = 0;
    public Integer typeAssistant = 0;
    /**
     * BigDecimal fields start at ZERO and travel as text, because getProperty sends toString().
     * ZERO therefore goes out as "0", and a value parsed from "7.50" goes back as "7.50" with its
     * scale kept.
     */
    public BigDecimal overtime_hour = BigDecimal.ZERO;
    public BigDecimal vacation_from = BigDecimal.ZERO;
    public BigDecimal vacation_end = BigDecimal.ZERO;
    public BigDecimal hour_per_day = BigDecimal.ZERO;
    public Integer oldStepID = 0;
    public Integer newStepiD = 0;
    public Integer oldSalary = 0;
    public Integer newSalary = 0;
    public Integer oldPositionId = 0;
    public Integer newPositionId = 0;
    public Integer oldUnitId = 0;
    public Integer newUnitId = 0;
    /**
     * documentId is the only Long field and is declared with PropertyInfo.LONG_CLASS in
     * getPropertyInfo. Incoming text is parsed into a Long, so values beyond the Integer range
     * survive.
     */
    public Long documentId = 0L;
    public Integer id = 0;
    public Integer salaryStatus = 0;
    public Integer debt_value = 0;
    /**
     * total_debt is the only Double field. Its metadata type is the Double class object itself
     * rather than a PropertyInfo constant, and it goes out as the boxed Double with no text
     * formatting.
     */
    public Double total_debt = 0.0;

    /**
     * Leaves every field at its declared default. loadFromSoap fills it afterwards, or the caller
     * sets the public fields directly before the object is sent.
     */
    public JUVHrStaffs() {
    }

    /**
     * Populates this object from a parsed response node and passes the envelope on to loadProperty
     * for each property. A null source returns at once and leaves every field, and the stored
     * source, untouched. Fields whose names don't appear in the node keep their earlier values, so
     * loading into a used instance mixes old and new data.
     */
    public void loadFromSoap(Object source,
                             JUVExtendedSoapSerializationEnvelope inEnvelope) {
        if (source == null) {
            return;
        }
        // The cast throws ClassCastException for anything that isn't an AttributeContainer, and it
        // happens before anything is stored.
        AttributeContainer soap = (AttributeContainer) source;
        // Stored before the SoapObject test. A SoapPrimitive source is therefore still remembered
        // for getOriginalXmlSource even though no field is loaded from it.
        this.__source = soap;
        if (soap instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soap;
            // Properties are visited in the order they appear in the node. If a name repeats, the
            // later occurrence overwrites the earlier one. The boolean from loadProperty is not
            // checked, so unknown names are passed over without error.
            int num = soapObject.getPropertyCount();

            for (int i = 0; i < num; i++) {

                PropertyInfo info = soapObject.getPropertyInfo(i);

                loadProperty(info, soapObject, inEnvelope);

            }
        }
    }

    /**
     * Assigns the field matching the property name; returns false for unknown names.
     */
    protected boolean loadProperty(PropertyInfo info, SoapObject soap,
                                   JUVExtendedSoapSerializationEnvelope envelope) {
        // Each branch below follows one pattern. A null value leaves the field unchanged. A value
        // whose class is exactly SoapPrimitive is converted from its text. A value already of the
        // field's Java type is assigned directly, and any other type is ignored. Each matched name
        // returns true even when nothing was assigned.
        Object value = info.getValue();

        // Matching is exact and case-sensitive, so an element named StaffCode falls through to the
        // final false. staffCode is also the only input to equals and hashCode, so loading a new
        // value changes the object's hash.
        if (info.name.equals("staffCode")) {
            if (value != null) {
                // The exact-class test means a subclass of SoapPrimitive is not handled here. It
                // goes to the instanceof branch and, not being a String, leaves the field
                // unchanged.
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.staffCode = j.toString();
                    }
                } else if (value instanceof String) {
                    this.staffCode = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("firstName")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.firstName = j.toString();
                    }
                } else if (value instanceof String) {
                    this.firstName = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("lastName")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.lastName = j.toString();
                    }
                } else if (value instanceof String) {
                    this.lastName = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("unitId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.unitId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.unitId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("birthday")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.birthday = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.birthday = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("nationality")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.nationality = j.toString();
                    }
                } else if (value instanceof String) {
                    this.nationality = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("idCard")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.idCard = j.toString();
                    }
                } else if (value instanceof String) {
                    this.idCard = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("sex")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.sex = j.toString();
                    }
                } else if (value instanceof String) {
                    this.sex = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("birthPlace")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.birthPlace = j.toString();
                    }
                } else if (value instanceof String) {
                    this.birthPlace = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("birthProvince")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.birthProvince = j.toString();
                    }
                } else if (value instanceof String) {
                    this.birthProvince = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("origin")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.origin = j.toString();
                    }
                } else if (value instanceof String) {
                    this.origin = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("originProvince")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.originProvince = j.toString();
                    }
                } else if (value instanceof String) {
                    this.originProvince = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("actualAddress")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.actualAddress = j.toString();
                    }
                } else if (value instanceof String) {
                    this.actualAddress = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("province")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.province = j.toString();
                    }
                } else if (value instanceof String) {
                    this.province = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("phone")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.phone = j.toString();
                    }
                } else if (value instanceof String) {
                    this.phone = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("email")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.email = j.toString();
                    }
                } else if (value instanceof String) {
                    this.email = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("startDate")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.startDate = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.startDate = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("contractDate")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.contractDate = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.contractDate = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("positionId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.positionId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.positionId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("stepId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.stepId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.stepId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("stepIdPrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.stepIdPrev = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.stepIdPrev = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("positionIdPrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.positionIdPrev = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.positionIdPrev = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("lastChangeSalary")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.lastChangeSalary = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.lastChangeSalary = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("salary")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.salary = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.salary = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("salaryPrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.salaryPrev = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.salaryPrev = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("status")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.status = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.status = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("endTime")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.endTime = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.endTime = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("reasonEnd")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.reasonEnd = j.toString();
                    }
                } else if (value instanceof String) {
                    this.reasonEnd = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("fullName")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.fullName = j.toString();
                    }
                } else if (value instanceof String) {
                    this.fullName = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("unitName")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.unitName = j.toString();
                    }
                } else if (value instanceof String) {
                    this.unitName = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("unitNamePrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.unitNamePrev = j.toString();
                    }
                } else if (value instanceof String) {
                    this.unitNamePrev = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("unitIdPrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.unitIdPrev = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.unitIdPrev = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("positionName")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.positionName = j.toString();
                    }
                } else if (value instanceof String) {
                    this.positionName = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("positionNamePrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.positionNamePrev = j.toString();
                    }
                } else if (value instanceof String) {
                    this.positionNamePrev = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("rankOrder")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.rankOrder = j.toString();
                    }
                } else if (value instanceof String) {
                    this.rankOrder = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("rankOrderPrev")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.rankOrderPrev = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.rankOrderPrev = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("provinceCode")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.provinceCode = j.toString();
                    }
                } else if (value instanceof String) {
                    this.provinceCode = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("degree")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.degree = j.toString();
                    }
                } else if (value instanceof String) {
                    this.degree = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("fieldDegree")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.fieldDegree = j.toString();
                    }
                } else if (value instanceof String) {
                    this.fieldDegree = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("contractType")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.contractType = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.contractType = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("accountNumber")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.accountNumber = j.toString();
                    }
                } else if (value instanceof String) {
                    this.accountNumber = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("bankCode")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.bankCode = j.toString();
                    }
                } else if (value instanceof String) {
                    this.bankCode = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("signType")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.signType = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.signType = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("typeAssistant")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.typeAssistant = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.typeAssistant = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("overtime_hour")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.overtime_hour = new BigDecimal(j.toString());
                    }
                } else if (value instanceof BigDecimal) {
                    this.overtime_hour = (BigDecimal) value;
                }
            }
            return true;
        } else if (info.name.equals("overtime_month")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.overtime_month = j.toString();
                    }
                } else if (value instanceof String) {
                    this.overtime_month = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("vacation_from")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.vacation_from = new BigDecimal(j.toString());
                    }
                } else if (value instanceof BigDecimal) {
                    this.vacation_from = (BigDecimal) value;
                }
            }
            return true;
        } else if (info.name.equals("vacation_end")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.vacation_end = new BigDecimal(j.toString());
                    }
                } else if (value instanceof BigDecimal) {
                    this.vacation_end = (BigDecimal) value;
                }
            }
            return true;
        } else if (info.name.equals("vacation_date")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.vacation_date = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.vacation_date = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("remark")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.remark = j.toString();
                    }
                } else if (value instanceof String) {
                    this.remark = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("unitCode")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.unitCode = j.toString();
                    }
                } else if (value instanceof String) {
                    this.unitCode = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("hour_per_day")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.hour_per_day = new BigDecimal(j.toString());
                    }
                } else if (value instanceof BigDecimal) {
                    this.hour_per_day = (BigDecimal) value;
                }
            }
            return true;
        } else if (info.name.equals("positionDescription")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.positionDescription = j.toString();
                    }
                } else if (value instanceof String) {
                    this.positionDescription = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("oldStepID")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.oldStepID = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.oldStepID = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("newStepiD")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.newStepiD = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.newStepiD = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("oldSalary")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.oldSalary = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.oldSalary = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("newSalary")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.newSalary = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.newSalary = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("oldPositionId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.oldPositionId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.oldPositionId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("newPositionId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.newPositionId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.newPositionId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("oldUnitId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.oldUnitId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.oldUnitId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("newUnitId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.newUnitId = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.newUnitId = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("changeDate")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.changeDate = JUVHelper.ConvertFromWebService(j.toString());
                    }
                } else if (value instanceof Date) {
                    this.changeDate = (Date) value;
                }
            }
            return true;
        } else if (info.name.equals("documentId")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.documentId = new Long(j.toString());
                    }
                } else if (value instanceof Long) {
                    this.documentId = (Long) value;
                }
            }
            return true;
        } else if (info.name.equals("id")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.id = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.id = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("salaryStatus")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.salaryStatus = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.salaryStatus = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("old_step_description")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.old_step_description = j.toString();
                    }
                } else if (value instanceof String) {
                    this.old_step_description = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("old_unit_description")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.old_unit_description = j.toString();
                    }
                } else if (value instanceof String) {
                    this.old_unit_description = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("old_position_description")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.old_position_description = j.toString();
                    }
                } else if (value instanceof String) {
                    this.old_position_description = (String) value;
                }
            }
            return true;
        } else if (info.name.equals("debt_value")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.debt_value = Integer.parseInt(j.toString());
                    }
                } else if (value instanceof Integer) {
                    this.debt_value = (Integer) value;
                }
            }
            return true;
        } else if (info.name.equals("total_debt")) {
            if (value != null) {
                if (value.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) value;
                    if (j.toString() != null) {
                        this.total_debt = new Double(j.toString());
                    }
                } else if (value instanceof Double) {
                    this.total_debt = (Double) value;
                }
            }
            return true;
        }
        // Reached only when no name matched. An override of this protected method can call it
        // first and treat false as a name it must handle itself.
        return false;
    }

    /**
     * Returns the node given to the last non-null loadFromSoap call, or null if there was none.
     * The object is returned as stored, not copied.
     */
    public Object getOriginalXmlSource() {
        return __source;
    }

    /**
     * ksoap2 calls this with each index from 0 to getPropertyCount()-1 and pairs the result with
     * the name getPropertyInfo sets for the same index. Adding a field therefore needs a matching
     * new index in both methods and a larger count.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // NullSkip tells ksoap2 to leave the element out entirely, so a null staffCode
            // produces no staffCode element at all.
            return staffCode == null ? SoapPrimitive.NullSkip : staffCode;
        }

        if (propertyIndex == 1) {
            return firstName == null ? SoapPrimitive.NullSkip : firstName;
        }

        if (propertyIndex == 2) {
            return lastName == null ? SoapPrimitive.NullSkip : lastName;
        }

        if (propertyIndex == 3) {
            // Integer values are returned straight from the field. They start at 0, so this
            // returns null only if a caller has set the public field to null.
            return this.unitId;
        }

        if (propertyIndex == 4) {
            // Formatted to text with JUVHelper.getDateTimeFormat(), matching the STRING_CLASS type
            // declared at index 4. When the date is null, NullNilElement makes ksoap2 write the
            // element marked nil instead of omitting it.
            return birthday != null ? JUVHelper.getDateTimeFormat().format(birthday) : SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 5) {
            return nationality == null ? SoapPrimitive.NullSkip : nationality;
        }

        if (propertyIndex == 6) {
            return idCard == null ? SoapPrimitive.NullSkip : idCard;
        }

        if (propertyIndex == 7) {
            return sex == null ? SoapPrimitive.NullSkip : sex;
        }

        if (propertyIndex == 8) {
            return birthPlace == null ? SoapPrimitive.NullSkip : birthPlace;
        }

        if (propertyIndex == 9) {
            return birthProvince == null ? SoapPrimitive.NullSkip : birthProvince;
        }

        if (propertyIndex == 10) {
            return origin == null ? SoapPrimitive.NullSkip : origin;
        }

        if (propertyIndex == 11) {
            return originProvince == null ? SoapPrimitive.NullSkip : originProvince;
        }

        if (propertyIndex == 12) {
            return actualAddress == null ? SoapPrimitive.NullSkip : actualAddress;
        }

        if (propertyIndex == 13) {
            return province == null ? SoapPrimitive.NullSkip : province;
        }

        if (propertyIndex == 14) {
            return phone == null ? SoapPrimitive.NullSkip : phone;
        }

        if (propertyIndex == 15) {
            return email == null ? SoapPrimitive.NullSkip : email;
        }

        if (propertyIndex == 16) {
            // startDate uses NullSkip, not NullNilElement, so a missing start date is omitted. The
            // same holds for contractDate, vacation_date and changeDate.
            return startDate != null ? JUVHelper.getDateTimeFormat().format(startDate) : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 17) {
            return contractDate != null ? JUVHelper.getDateTimeFormat().format(contractDate) : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 18) {
            return this.positionId;
        }

        if (propertyIndex == 19) {
            return this.stepId;
        }

        if (propertyIndex == 20) {
            return this.stepIdPrev;
        }

        if (propertyIndex == 21) {
            return this.positionIdPrev;
        }

        if (propertyIndex == 22) {
            return lastChangeSalary != null ? JUVHelper.getDateTimeFormat().format(lastChangeSalary) : SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 23) {
            return this.salary;
        }

        if (propertyIndex == 24) {
            return this.salaryPrev;
        }

        if (propertyIndex == 25) {
            return this.status;
        }

        if (propertyIndex == 26) {
            // endTime keeps the nil-element form, so switching it to NullSkip would change whether
            // the element appears at all in a record without an end time.
            return  endTime != null ? JUVHelper.getDateTimeFormat().format(endTime) : SoapPrimitive.NullNilElement;
        }

        if (propertyIndex == 27) {
            return reasonEnd == null ? SoapPrimitive.NullSkip : reasonEnd;
        }

        if (propertyIndex == 28) {
            return fullName == null ? SoapPrimitive.NullSkip : fullName;
        }

        if (propertyIndex == 29) {
            return unitName == null ? SoapPrimitive.NullSkip : unitName;
        }

        if (propertyIndex == 30) {
            return unitNamePrev == null ? SoapPrimitive.NullSkip : unitNamePrev;
        }

        if (propertyIndex == 31) {
            return this.unitIdPrev;
        }

        if (propertyIndex == 32) {
            return positionName == null ? SoapPrimitive.NullSkip : positionName;
        }

        if (propertyIndex == 33) {
            return positionNamePrev == null ? SoapPrimitive.NullSkip : positionNamePrev;
        }

        if (propertyIndex == 34) {
            // Returned as the stored String and declared STRING_CLASS at index 34, while the next
            // index returns rankOrderPrev as an Integer.
            return rankOrder == null ? SoapPrimitive.NullSkip : rankOrder;
        }

        if (propertyIndex == 35) {
            return this.rankOrderPrev;
        }

        if (propertyIndex == 36) {
            return provinceCode == null ? SoapPrimitive.NullSkip : provinceCode;
        }

        if (propertyIndex == 37) {
            return degree == null ? SoapPrimitive.NullSkip : degree;
        }

        if (propertyIndex == 38) {
            return fieldDegree == null ? SoapPrimitive.NullSkip : fieldDegree;
        }

        if (propertyIndex == 39) {
            return this.contractType;
        }

        if (propertyIndex == 40) {
            return accountNumber == null ? SoapPrimitive.NullSkip : accountNumber;
        }

        if (propertyIndex == 41) {
            return bankCode == null ? SoapPrimitive.NullSkip : bankCode;
        }

        if (propertyIndex == 42) {
            return this.signType;
        }

        if (propertyIndex == 43) {
            return this.typeAssistant;
        }

        if (propertyIndex == 44) {
            // Sent as BigDecimal.toString(), which keeps the scale and may use exponent notation.
            // 2.50 goes out as "2.50", and a value parsed from "1E+2" goes out as "1E+2".
            return overtime_hour != null ? overtime_hour.toString() : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 45) {
            return overtime_month == null ? SoapPrimitive.NullSkip : overtime_month;
        }

        if (propertyIndex == 46) {
            return vacation_from != null ? vacation_from.toString() : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 47) {
            return vacation_end != null ? vacation_end.toString() : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 48) {
            // Skipped when null. Otherwise formatted with the same helper format used for every
            // other date field.
            return vacation_date != null ? JUVHelper.getDateTimeFormat().format(vacation_date) : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 49) {
            return remark == null ? SoapPrimitive.NullSkip : remark;
        }

        if (propertyIndex == 50) {
            return unitCode == null ? SoapPrimitive.NullSkip : unitCode;
        }

        if (propertyIndex == 51) {
            // Sent through toString() like the other BigDecimal fields, so the default ZERO goes
            // out as "0" rather than being skipped.
            return hour_per_day != null ? hour_per_day.toString() : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 52) {
            return positionDescription == null ? SoapPrimitive.NullSkip : positionDescription;
        }

        if (propertyIndex == 53) {
            // The old/new Integer fields at indices 53 to 60 are returned as stored, so an unset
            // one goes out as 0.
            return this.oldStepID;
        }

        if (propertyIndex == 54) {
            return this.newStepiD;
        }

        if (propertyIndex == 55) {
            return this.oldSalary;
        }

        if (propertyIndex == 56) {
            return this.newSalary;
        }

        if (propertyIndex == 57) {
            return this.oldPositionId;
        }

        if (propertyIndex == 58) {
            return this.newPositionId;
        }

        if (propertyIndex == 59) {
            return this.oldUnitId;
        }

        if (propertyIndex == 60) {
            return this.newUnitId;
        }

        if (propertyIndex == 61) {
            return changeDate != null ? JUVHelper.getDateTimeFormat().format(changeDate) : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 62) {
            // Returned as the Long field itself, matching LONG_CLASS at index 62 of
            // getPropertyInfo.
            return this.documentId;
        }

        if (propertyIndex == 63) {
            return this.id;
        }

        if (propertyIndex == 64) {
            return this.salaryStatus;
        }

        if (propertyIndex == 65) {
            return old_step_description == null ? SoapPrimitive.NullSkip : old_step_description;
        }

        if (propertyIndex == 66) {
            return old_unit_description == null ? SoapPrimitive.NullSkip : old_unit_description;
        }

        if (propertyIndex == 67) {
            return old_position_description == null ? SoapPrimitive.NullSkip : old_position_description;
        }

        if (propertyIndex == 68) {
            return this.debt_value;
        }

        if (propertyIndex == 69) {
            // Returned as a boxed Double, 0.0 by default, with no conversion to text.
            return this.total_debt;
        }

        // Any index outside 0 to 69 falls through to null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of index branches in getProperty and getPropertyInfo, because
        // ksoap2 uses it as the loop bound when writing. Raising it alone yields slots this class
        // fills with nothing, and lowering it drops the last fields from every message.
        return 70;
    }

    /**
     * Sets the declared type, name and namespace for one index, and every index uses the same
     * namespace string. An index outside 0 to 69 leaves info exactly as passed in.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            // Each type set here describes the value getProperty returns for the same index, not
            // the field's Java type. That is why date and decimal fields are declared
            // STRING_CLASS: they go out as formatted text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "staffCode";
            // The namespace is repeated for every index, so changing the target namespace means
            // changing all 70 assignments.
            info.namespace = "http://tempuri.org/";

        }

        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "firstName";
            info.namespace = "http://tempuri.org/";

        }
        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastName";
            info.namespace = "http://tempuri.org/";

        }

        if (index == 3) {
            // INTEGER_CLASS matches the boxed Integer that getProperty returns at index 3.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "unitId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 4) {
            // Declared as a string although the field is a Date, because index 4 of getProperty
            // returns formatted text or a nil marker.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "birthday";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "nationality";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "idCard";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "sex";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "birthPlace";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "birthProvince";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "origin";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 11) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "originProvince";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "actualAddress";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 13) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "province";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 14) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "phone";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 15) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "email";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 16) {
            // startDate, like the other dates, is described as text to match the formatted string
            // getProperty sends.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "startDate";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 17) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "contractDate";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 18) {
            // positionId and the other id-like fields through index 21 are declared INTEGER_CLASS,
            // matching the boxed values returned directly.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "positionId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 19) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "stepId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 20) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "stepIdPrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 21) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "positionIdPrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 22) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "lastChangeSalary";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 23) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "salary";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 24) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "salaryPrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 25) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "status";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 26) {
            // Declared STRING_CLASS like the other dates, even though a null endTime is sent as a
            // nil element rather than text.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "endTime";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 27) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "reasonEnd";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 28) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fullName";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 29) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "unitName";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 30) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "unitNamePrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 31) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "unitIdPrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 32) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "positionName";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 33) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "positionNamePrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 34) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "rankOrder";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 35) {
            // INTEGER_CLASS here, while rankOrder at index 34 is STRING_CLASS, matching the
            // different Java types of the two fields.
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "rankOrderPrev";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 36) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "provinceCode";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 37) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "degree";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 38) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fieldDegree";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 39) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "contractType";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 40) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "accountNumber";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 41) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "bankCode";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 42) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "signType";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 43) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "typeAssistant";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 44) {
            // overtime_hour is declared as a string because getProperty sends the decimal's
            // toString() result.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "overtime_hour";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 45) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "overtime_month";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 46) {
            // vacation_from and vacation_end are decimal values but are described as strings,
            // again following what getProperty returns.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "vacation_from";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 47) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "vacation_end";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 48) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "vacation_date";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 49) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "remark";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 50) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "unitCode";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 51) {
            info.type = PropertyInfo.STRING_CLASS;
            // hour_per_day follows the same rule as the other BigDecimal fields: declared
            // STRING_CLASS to match its text form.
            info.name = "hour_per_day";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 52) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "positionDescription";
            info.namespace = "http://tempuri.org/";
        }


        if (index == 53) {
            info.type = PropertyInfo.INTEGER_CLASS;
            // The spelling here must match the name tested in loadProperty, so renaming one
            // without the other breaks the round trip for this field.
            info.name = "oldStepID";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 54) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "newStepiD";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 55) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "oldSalary";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 56) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "newSalary";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 57) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "oldPositionId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 58) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "newPositionId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 59) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "oldUnitId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 60) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "newUnitId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 61) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "changeDate";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 62) {
            // The only LONG_CLASS entry, matching the Long returned at index 62.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "documentId";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 63) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 64) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "salaryStatus";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 65) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "old_step_description";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 66) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "old_unit_description";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 67) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "old_position_description";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 68) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "debt_value";
            info.namespace = "http://tempuri.org/";
        }

        if (index == 69) {
            // The Double class object is assigned directly rather than a PropertyInfo constant,
            // matching the boxed Double returned at index 69.
            info.type = Double.class;
            info.name = "total_debt";
            info.namespace = "http://tempuri.org/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Two instances are equal when their staffCode values are equal, and two null staffCodes count
     * as equal. Every other field, including id and documentId, is ignored. Any object of another
     * type, or null, gives false, while a subclass instance can compare equal.
     */
    @Override
    public boolean equals(Object another) {
        if (another instanceof JUVHrStaffs) {
            JUVHrStaffs _another = (JUVHrStaffs) another;
            return Objects.equals(_another.staffCode, this.staffCode) ? true : false;
        }
        return false;
    }


    /**
     * Hashes staffCode alone so it agrees with equals, and Objects.hashCode gives 0 for a null
     * staffCode. Changing staffCode while the object is a key in a HashMap or a member of a
     * HashSet leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.staffCode);
    }

}
