/*
 * Holds a player's role and server details as plain fields with getters and setters and no
 * validation. SdkConfig.parseRoleInfo builds one from JSON and stores it as SdkConfig.roleInfo,
 * which PayParams then carries by reference. partyId and partyName have setters but no getters, so
 * they can only be read through toString.
 */
package net.sy.gmqb.params;

public class RoleInfoParams {

    /*--------------------角色信息-------------------*/
    private int dataType; // 角色类型
    private String serverId; // 服务器ID
    private String serverName; // 服务器名称
    private String roleId; // 角色ID
    private String roleName; // 角色名称
    private int roleLevel; // 角色等级
    private int roleVip; // 角色vip等级
    private String partyId; // 角色帮派ID
    private String partyName; // 角色所属帮派
    /**
     * Held as an int, so values above 2147483647 cannot be stored; parseRoleInfo reads it with
     * getInt.
     */
    private int createTime; // 角色创建时间
    /**
     * A float keeps about seven significant digits, so a balance such as 12345678.5 is stored only
     * approximately.
     */
    private float balance; // 角色游戏币

    public int getCreateTime() {
        return createTime;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getRoleVip() {
        return roleVip;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    public String toString() {
        // createTime is left out of this text, and partyId and partyName appear under the labels
        // rolePartyId and rolePartyName.
        return "RoleInfoParams{" +
                "dataType=" + dataType +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", roleVip=" + roleVip +
                ", rolePartyId='" + partyId + '\'' +
                ", rolePartyName='" + partyName + '\'' +
                ", roleBalance=" + balance +
                '}';
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setRoleVip(int roleVip) {
        this.roleVip = roleVip;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public float getBalance() {
        return balance;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleName() {
        return roleName;
    }
}
