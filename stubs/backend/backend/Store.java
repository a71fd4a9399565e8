/*
 * Stand-in for the utility's server: the in-memory state it keeps (accounts, supplies and bills,
 * links, and the records the app's calls create), seeded from seed.json beside it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final Locale ES = new Locale("es", "PE");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    static final class Account {
        String id, correo, pass, nombre = "", apPaterno = "", apMaterno = "", tipoDoc = "", doc = "", telefono = "", token;
        String notiLuz = "S", notiRecibos = "S", notiOtros = "S";
        LocalDate creado = LocalDate.now(), actualizado = LocalDate.now();
        Supply alta;                                         // the supply it signed up with; while its owner has not authorised it, it can't log in
        final Set<String> vistos = new HashSet<>();
    }

    static final class Bill {
        String corr;
        LocalDate emision, vence;
        double kwh, energia, potencia, otros, pagado;

        double subtotal() { return r2(energia + potencia + otros); }
        double igv() { return r2(subtotal() * 0.18); }
        double total() { return r2(subtotal() + igv()); }
        double debe() { return r2(total() - pagado); }
    }

    static final class Supply {
        String nro, direccion, distrito, tipoDoc, doc, titular, reciboDigital = "";
        double lat, lon, lectura;
        final List<Bill> bills = new ArrayList<>();          // newest first
        final List<String[]> pagos = new ArrayList<>();      // {date, amount}, oldest first
        JsonObject corte;                                    // TipoCorte + its detail, or null
        JsonArray trabajos = new JsonArray(), programas = new JsonArray(), postes = new JsonArray();

        double saldo() { return r2(bills.stream().mapToDouble(Bill::debe).sum()); }

        double vencido() {
            LocalDate today = LocalDate.now();
            return r2(bills.stream().filter(b -> b.vence.isBefore(today)).mapToDouble(Bill::debe).sum());
        }

        /** Applies a paid amount to the oldest bills first; a debt cut whose overdue bills are paid becomes a reconnection. */
        void pagar(double monto, LocalDateTime when) {
            double left = monto;
            for (int i = bills.size() - 1; i >= 0 && left > 0.004; i--) {
                Bill b = bills.get(i);
                double part = Math.min(left, b.debe());
                b.pagado = r2(b.pagado + part);
                left = r2(left - part);
            }
            pagos.add(new String[]{when.format(DAY), money(monto)});
            if (corte != null && "CORTECOMER".equals(str(corte, "TipoCorte")) && vencido() <= 0.004) {
                JsonObject r = new JsonObject();
                r.addProperty("EtapaTramite", "1");
                r.addProperty("FechaHoraReposicion", when.plusHours(24).format(STAMP));
                r.addProperty("MensajePago", "Pago recibido el " + when.format(STAMP) + ".");
                r.addProperty("TiempoReposicion", "24 horas");
                r.addProperty("ConTiempo", true);
                r.addProperty("MuestraMensajeContacto", false);
                r.addProperty("MuestraMensajeNoRealizado", false);
                corte = new JsonObject();
                corte.addProperty("TipoCorte", "REPOCOMER");
                corte.add("Reconexion", r);
            }
        }
    }

    /** An account's access to a supply: its owner's, or another account's (pending until the owner authorises). */
    static final class Link {
        final Account acc;
        final Supply sup;
        boolean pending;
        final Map<String, Boolean> permisos = new LinkedHashMap<>();

        Link(Account acc, Supply sup, boolean pending) { this.acc = acc; this.sup = sup; this.pending = pending; }
    }

    final JsonObject seed;
    final Map<String, Supply> supplies = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final List<Link> links = new ArrayList<>();
    /** Everything the app's calls record, by its own number: transactions, readings, reports, claims, messages. */
    final Map<String, JsonObject> records = new LinkedHashMap<>();
    final Map<String, JsonObject> corteTemplates = new HashMap<>();
    String version;
    /** Campaign titles whose images login hands out for the home carousel. */
    final List<String> campanas = new ArrayList<>();
    private int seq = 700000;

    Store(JsonObject seed) {
        this.seed = seed;
        this.version = str(seed, "versionApp");
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("suministros")) {
            JsonObject o = e.getAsJsonObject();
            Supply s = new Supply();
            s.nro = str(o, "Suministro");
            s.direccion = str(o, "Direccion");
            s.distrito = str(o, "Distrito");
            s.tipoDoc = str(o, "TipoDocumento");
            s.doc = str(o, "Documento");
            s.titular = str(o, "Titular");
            s.lat = o.get("Latitud").getAsDouble();
            s.lon = o.get("Longitud").getAsDouble();
            s.lectura = o.get("UltimaLectura").getAsDouble();
            for (JsonElement be : o.getAsJsonArray("recibos")) {
                JsonObject bo = be.getAsJsonObject();
                Bill b = new Bill();
                b.emision = today.withDayOfMonth(5).minusMonths(bo.get("mes").getAsInt());
                b.vence = b.emision.plusDays(15);
                b.corr = s.nro + b.emision.format(DateTimeFormatter.ofPattern("yyyyMM"));
                b.kwh = bo.get("kwh").getAsDouble();
                b.energia = bo.get("energia").getAsDouble();
                b.potencia = bo.get("potencia").getAsDouble();
                b.otros = bo.get("otros").getAsDouble();
                if (bo.get("pagado").getAsBoolean()) b.pagado = b.total();
                s.bills.add(b);
            }
            for (int i = s.bills.size() - 1; i >= 0; i--) {
                Bill b = s.bills.get(i);
                if (b.pagado > 0) s.pagos.add(new String[]{b.vence.minusDays(3).format(DAY), money(b.pagado)});
            }
            if (o.has("corte")) {
                s.corte = o.getAsJsonObject("corte");
                corteTemplates.putIfAbsent(str(s.corte, "TipoCorte"), s.corte);
            }
            if (o.has("trabajos")) s.trabajos = o.getAsJsonArray("trabajos");
            if (o.has("programas")) s.programas = o.getAsJsonArray("programas");
            if (o.has("postes")) s.postes = o.getAsJsonArray("postes");
            supplies.put(s.nro, s);
        }
    }

    String next() { return String.valueOf(++seq); }

    Account byEmail(String correo) {
        for (Account a : accounts) if (a.correo.equalsIgnoreCase(correo)) return a;
        return null;
    }

    Account byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Account a : accounts) if (token.equals(a.token)) return a;
        return null;
    }

    Account byId(String id) {
        for (Account a : accounts) if (a.id.equals(id)) return a;
        return null;
    }

    String login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    static boolean owns(Account a, Supply s) {
        return !a.doc.isEmpty() && a.doc.equals(s.doc) && a.tipoDoc.equalsIgnoreCase(s.tipoDoc);
    }

    /** The account that holds the supply's owner document, if one is registered. */
    Account owner(Supply s) {
        for (Account a : accounts) if (owns(a, s)) return a;
        return null;
    }

    Link link(Account a, Supply s) {
        for (Link l : links) if (l.acc == a && l.sup == s) return l;
        return null;
    }

    /** Links a supply to an account: as its owner, or as a request the owner must authorise. */
    Link addLink(Account a, Supply s) {
        Link l = new Link(a, s, !owns(a, s));
        for (JsonElement p : seed.getAsJsonArray("permisos")) l.permisos.put(str(p.getAsJsonObject(), "CodigoPermiso"), true);
        links.add(l);
        return l;
    }

    /** The supply when the account may use it (owner, or authorised by the owner); else null. */
    Supply usable(Account a, String nro) {
        Supply s = supplies.get(nro);
        Link l = s == null ? null : link(a, s);
        return l != null && !l.pending ? s : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double r2(double v) { return Math.round(v * 100.0) / 100.0; }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
}
