/*
 * Holds process-wide exchange settings in static fields, so a change applies to every later
 * exchange. Timeouts and the ACK count are read through GetParameter, and the GUI address and
 * FragmentManager through their getters. SetParameter checks each value's type and range for its
 * parameter id. It then stores the value, passes it to Utils (log mode, activity, context, file
 * path) or throws IllegalArgumentException.
 */
package ru.galtatra.connector.lib;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.text.ParseException;

import ru.galtatra.connector.utils.Utils;

public class Config {

    private static FragmentManager fragmentManager = null;
    private static SocketAddress ipAddressGUI = null; //IP адрес графического интерфейса

    private static int connectTimeout = 30; //таймаут подключения
    /**
     * recvTimeout and ackTimeout are seconds: CommonPosExchange multiplies them by 1000 to get
     * milliseconds.
     */
    private static int recvTimeout = 60; //таймаут ожидания получения данных
    private static int ackTimeout = 5; //таймаут ожидания приема пакета
    /**
     * endOfTransmission sends this many minus one ACK bytes before the EOT.
     */
    private static int ackCount = 3; //количество ACK при завершении передачи данных


    public static int GetParameter(PosExchange.ParameterId parmId) throws IllegalArgumentException
    {
        // Only the four numeric settings return real values. LOG_MODE, CALLING_ACTIVITY and
        // IP_ADDRESS_GUI return 0, and any other id, such as FILE_PATH or FRAGMENT_MANAGER,
        // throws.
        int result = 0;

        if(parmId == PosExchange.ParameterId.CONNECT_TIMEOUT)result = connectTimeout;
        else
        if(parmId == PosExchange.ParameterId.RECEIVE_TIMEOUT)result = recvTimeout;
        else
        if(parmId == PosExchange.ParameterId.ACK_TIMEOUT)result = ackTimeout;
        else
        if(parmId == PosExchange.ParameterId.ACK_COUNT)result = ackCount;
        else
        if(parmId == PosExchange.ParameterId.LOG_MODE) result = 0;
        else
        if(parmId == PosExchange.ParameterId.CALLING_ACTIVITY) result = 0;
        else
        if(parmId == PosExchange.ParameterId.IP_ADDRESS_GUI) result = 0;

        else
        {
            throw new IllegalArgumentException("parameter not valid");
        }

        return result;
    }

    public static void SetParameter(PosExchange.ParameterId parmId, Object value) throws IllegalArgumentException
    {
        if(parmId == PosExchange.ParameterId.CONNECT_TIMEOUT)
        {
            // Accepts only an Integer from 5 to 1200; any other value reaches the throw at the end
            // and the old value stays.
            if(value instanceof Integer && (int)value >= 5 && (int)value <= 1200)
            {
                connectTimeout = (int)value;
                return;
            }
        }
        else
        if(parmId == PosExchange.ParameterId.RECEIVE_TIMEOUT)
        {
            if(value instanceof Integer && (int)value >= 5 && (int)value <= 1200)
            {
                recvTimeout = (int)value;
                return;
            }
        }
        else
        if(parmId == PosExchange.ParameterId.ACK_TIMEOUT)
        {
            // The ACK wait has a narrower range, 5 to 30.
            if(value instanceof Integer && (int)value >= 5 && (int)value <= 30)
            {
                ackTimeout = (int)value;
                return;
            }
        }
        else
        if(parmId == PosExchange.ParameterId.ACK_COUNT)
        {
            // Range 1 to 5; a value of 1 makes endOfTransmission send only the EOT.
            if(value instanceof Integer && (int)value >= 1 && (int)value <= 5)
            {
                ackCount = (int)value;
                return;
            }
        }
        else
        if(parmId == PosExchange.ParameterId.LOG_MODE)
        {
            // The log mode's numeric value must lie between those of DISABLED and DEBUG.
            if(value instanceof PosExchange.LogMode &&
                    ((PosExchange.LogMode) value).getValue() >= PosExchange.LogMode.DISABLED.getValue() &&
                    ((PosExchange.LogMode) value).getValue() <= PosExchange.LogMode.DEBUG.getValue())
            {
                Utils.LogSetMode((PosExchange.LogMode)value);
                return;
            }
        }
        else
        if(parmId == PosExchange.ParameterId.CALLING_ACTIVITY) {
                if (value instanceof Activity) {
                    Utils.LogSetActivity((Activity) value);
                    return;
                }
        }
        else
        if(parmId == PosExchange.ParameterId.CALLING_CONTEXT) {
            if (value instanceof Context) {
                Utils.LogSetContext((Context) value);
                return;
            }
        }
        else
        if(parmId == PosExchange.ParameterId.FILE_PATH) {
            // Accepts a File or a path String; any other type throws.
            boolean result = false;
            File path = null;
            if (value instanceof File) {
                path = (File)value;
                result = true;
            }
            if (value instanceof String) {
                path = new File((String)value);
                result = true;
            }
            if(path != null) {
                Utils.setFilePath(path);
            }
            if(result) return;
        }
        else
        if(parmId == PosExchange.ParameterId.IP_ADDRESS_GUI)
        {
            if(value instanceof SocketAddress)
            {
                ipAddressGUI = (SocketAddress)value;
                return;
            }

            if(value instanceof String)
            {
                if(Utils.isInetAddress((String)value))
                {
                    // A string is stored only if Utils accepts it as an address and it parses; a
                    // parse failure is swallowed and falls through to the throw.
                    try
                    {
                        ipAddressGUI = Utils.parseInetSocketAddress((String)value);
                        return;
                    }
                    catch (UnknownHostException | ParseException uhe)
                    {

                    }
                }
            }
        }
        else
        if(parmId == PosExchange.ParameterId.FRAGMENT_MANAGER)
        {
            if(value instanceof FragmentManager)
            {
                fragmentManager = (FragmentManager)value;
                return;
            }
        }

        // Reached whenever no branch returned: an unhandled id, a wrong value type or an
        // out-of-range value.
        throw new IllegalArgumentException("parameter not valid");
    }

    public static FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public static SocketAddress getIpAddressGUI() {
        return ipAddressGUI;
    }
}
